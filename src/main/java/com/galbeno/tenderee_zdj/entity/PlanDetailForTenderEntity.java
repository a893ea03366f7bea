/*
 * Holds one page of plan rows: the wrapper carries total, rows, page and pages counters beside a
 * results list of ResultsBean entries. Each ResultsBean is a flat record of plan, purchase,
 * device, tender and organization fields. Nothing here computes the paging counters or checks them
 * against the list size.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class PlanDetailForTenderEntity {

    public PlanDetailForTenderListBean planDetailForTenderList;

    public static class PlanDetailForTenderListBean {
        /**
         * The four paging values are ints that default to 0 on a new instance, so an unset page
         * count reads as zero pages.
         */
        public int total;
        public int rows;
        public int page;
        public int pages;
        public List<ResultsBean> results;


        public static class ResultsBean {

            public String createName;
            public String id;
            public String planYear;//年计划
            /**
             * The quarter codes are two-digit strings, so "01" and "1" differ; compare against the
             * zero-padded text.
             */
            public String planQuarter;//季度,00：未选择，01：第一季度，02：第二季度，03：第三季度，04：第四季度
            /**
             * purchaseTime is a long while purchaseTime_begin and purchaseTime_end are Strings, so
             * they cannot be compared without conversion.
             */
            public long purchaseTime;//采购时间
            /**
             * Like planQuarter, these codes are two-character strings with a leading zero.
             */
            public String planType;//计划类型：00：未选择，01：纸质导入，02：系统生成
            public String unit;//单位
            /**
             * purchaseNum is a double, so fractional quantities are kept, while purchaseNum_begin
             * and purchaseNum_end are Strings.
             */
            public double purchaseNum;//采购数量
            public String unitBudget;//单位预算
            /**
             * totalBudget is a String here, unlike the int totalBudget in the pack subject-matter
             * rows, and nothing here derives it from unitBudget and purchaseNum.
             */
            public String totalBudget;//总预算
            public String remark;
            public String planCompleteTime;//计划完成时间
            public String useTenderName;//采购文件名称
            public String authorityLevel;//授权委托级别
            public String createDepart;//委托方org_id
            public String createDepartName;//委托方org_name
            public String orgPath;

            public String fourteenCategories;//是否纳入十四类范围
            public String departAuthorityLevel;//下达影响单位级别
            public String personnelParticipate;//是否有人员参与
            public String approval;//审批表
            public String additionalApproval;//补充审批表
            public String onlineSupervision;
            public String purchaseEntity;//采购主体
            public String towerDrum;//塔，筒
            public String windTurbines;//风电
            public String attributionProject;//所属工程
            public String largeEquipment;//大型设备

            public String purchaseCatalog;
            public String deviceId;
            public String deviceName;
            public String purchaseType;//采购类型
            public String specifications;
            public String recommendedSupplier;//推荐供应商
            public String deviceCode;
            public String purchaseArea;
            public String createBy;
            public String purchaseTime_begin;
            public String cancleStatus;
            public String tenderName;
            public String unitBudget_begin;
            public String planAttributes;
            public String tenderId;
            public String productName;
            public String tenderArea;
            public String memberOrgId;
            public String taskPlanId;//下达计划id
            public String programPlanId;//程序计划id
            public String reportPlanId;
            public String reportName;
            public String useStatus;
            public String secondPlanId;
            public String tenderNo;
            public String reportDepartName;
            public String programOrgId;
            public String programOrgPath;
            public String tenderType;
            public String authorizationDelegation;
            public String auditStatus;
            public String totalBudget_end;
            public String unitBudget_end;
            public String createDate;
            public String priceUnit;
            public String purchaseNum_begin;
            public String purchaseNum_end;
            public String purchaseTime_end;
            public String summaryPlanId;
            public String totalBudget_begin;
            public String userRealName;
        }
    }
}
