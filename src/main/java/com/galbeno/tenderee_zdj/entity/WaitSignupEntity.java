/*
 * Holds a list of sign-up entries and a separate signupVoNum count, and nothing here keeps the
 * count equal to the list size. The class is marked @Deprecated, so code referring to it is
 * flagged as deprecated.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class WaitSignupEntity {
    public List<WaitSignupSubEntity> signupVoList;
    public int signupVoNum;

    /**
     * Being static and Serializable, an entry can be built and serialized without an outer
     * WaitSignupEntity. No serialVersionUID is declared, so the JVM derives one from the class
     * shape, and adding or removing a field changes it.
     */
    public static class WaitSignupSubEntity implements Serializable {

        public String qualificationMethod;
        public String packNames;
        public String extrafee;// 客户手续费
        public String id;
        public String paydocid;// 支付文件id
        public String postAmount;// 收件手续费
        public String paytype;   // 支付类型 1.快递 2.现金
        public String address;
        public String agentLinkerName;
        public String agentLinkerTel;
        public String supplyerid;
        public String corporation;
        public String agentName;// 报名的项目代理名称
        public String supplierName;// 报名的项目供应商（公司名称）
        public String status;
        public String manager;
        public String email;
        public String regcapital;
        public String paystatus;// 缴费状态
        public String sendAppStatus;
        public String realname;  //联系人姓名
        public String tenderno;
        public String tenderid;
        public String packNos;
        public String auditRes;
        public String phaseType;//项目类型 是科研项目还是政府采购项目

        public String tendername;// 项目名称
        public String packid;
        public String peid;
        public String invitid;// 邀请id
        public String agentid; // 报名的项目代理id
        public String idcard;
        public String applydate;//报名日期
        public String rendertime;// 客户支付截止时间
        public String projectNo;//项目编号
        public String tBBulletinId;//意向公告Id
        public String projectName;//项目名称
        public String linkerTel; //供应商联系电话
        public String zipcode;
        public String auditstatus;//报名状态 1待审核4已审核
        /**
         * Every money value here is a string, including amount, docAmount, hasPayAmount,
         * payableAmount, extrafee and postAmount. Any sum or comparison must parse them first, and
         * nothing here checks that they add up.
         */
        public String amount;// 支付金额
        public String docAmount;// 采购文件费用
        public String tendermethod;
        public String hasPayAmount;// 已付款
        public String docStatus;//文件下载状态
        public String payableAmount;// 应缴费用
        public String linker;// 联系人
        public String allowSignup; //是否允许投标 E（允许投标）、N（不允许）
        public String allowMakeup; //是否允许补报名 Y/N
        public String telephone;//供应商联系电话
        public String createUser;//参与商供应商登陆名
        public String billingStatus;//开票状态 0、等待开票 1、正在开票 2、开票失败 3、已开票
    }
}
