/*
 * Holds the data for viewing one pending project: the project record, its rules and timings, a
 * wide summary of the sub project, five attachment lists, process reasons and status strings. All
 * fields are public and unchecked. The only behaviour is getIsSaleDocFee, which turns a stored
 * code into a display word. The nested types are non-static inner classes, so each needs an
 * enclosing WaitProjectEntity.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class WaitProjectEntity {

    /**
     * projectEntity and project both carry tenderno, tendername, buyer contact fields and more.
     * They are separate objects, and nothing keeps their values in step.
     */
    public TBTenderProjectEntity projectEntity;
    public TBTenderProjectRulesEntity rulesEntity;
    public WaitSubProjectEntity project;
    /**
     * basis here is a list of uploads, while WaitSubProjectEntity.basis is a single code string;
     * the two share only a name.
     */
    public List<CgUploadEntitys> basis;
    public List<CgUploadEntitys> purchase;
    public List<CgUploadEntitys> subject;
    public List<CgUploadEntitys> programPlanContentList;
    public List<CgUploadEntitys> attachmentList;
    public String showStatus;
    public String noticeAndFile;//招标文件已发布
    public String notReturn;//招标人不退回
    public List<TBProcessReasonVo> processReasonList;
    public String rule;
    public String reason;


    public class TBTenderProjectEntity{
        public String fundsSource;
        public String id;
        public String tenderno;
        public String maxPrice;
        public String isPack;
        public String isMaxPrice;
        public String payMethod;
        public String buyersName;
        public String projectAreaName;
        public String acceptMargin;
        public String buyersShortName;//采购人简称
        public String buyersCode;//采购人代码
        public String placeArrival;//地点 终点
        public String buyersLinkerTel;
        public String projectSourceType;
        public String tendername;
        /**
         * openBidStartDate is a string here and in WaitSubProjectEntity but a long in
         * TBTenderProjectRulesEntity, so the same moment is read differently depending on the
         * object.
         */
        public String openBidStartDate;
        public String itemType;
        public String buyersLinkerEmail;
        public String buyersLinkerName;
        /**
         * budgetTotalNum is an int, so it reads 0 rather than null when unset, while
         * budgetTotalMoney beside it is a string.
         */
        public int budgetTotalNum;
        public String buyersLinkerAddress;
        public String budgetTotalMoney;
        public String marginAmount;
        public String tenderOrgMethod;//代理委托方式 1委托代理 2自主组织
        public String tendermethod;

    }

    public class TBTenderProjectRulesEntity{
        public String bailRecordPrice;
        public String isRemoteOpening;
        public String isTwoBidOpening;
        public String negotiationOrgTownN;
        public String openTenderPlace;
        public String enterType;
        public String technicalOpenBidStartDate;
        public String isAssociationSignup;
        public String inquiriesPriceManner;
        public String isBailrecord;
        public String isSaleDocFee;
        /**
         * negotiateStartTime and the seven times further down are longs that read 0 when unset,
         * which cannot be told apart from an explicit 0. Other times in this class, such as
         * docDownloadStartTime, are strings.
         */
        public long negotiateStartTime;
        public String negotiationOrgProvinceN;
        public String appraiseManner;
        public String supervisionName;
        public String negotiationOrgCountryN;
        public String economicOpenStartTime;
        public String docDownloadEndTime;
        public String acceptProblemEndTime;
        public String docDownloadStartTime;
        public String supervisionMode;
        public String decodeType;
        public String submitStartDate;


        public long quoteEndTime;
        public long docSaleEndTime;
        public long appraiseStartTime;
        public long announcementPlanPublishTime;
        public long invitationPlanSendTime;
        public long openBidStartDate;
        public long submitEndDate;

        /**
         * Only the exact string "1" gives "是". "0", any other value and null give "否", because
         * equals is called on the "1" literal and so never throws on null. The raw field stays
         * public and unchanged.
         */
        public String getIsSaleDocFee(){
            return "1".equals(isSaleDocFee) ? "是" : "否";
        }

    }

    public class WaitSubProjectEntity {
        public String province;
        public String tendername;
        public String tradingCode;
        public String realCreateProjectOrgCode;
        public String id;
        /**
         * budgetTotalMoney is an int here but a string in TBTenderProjectEntity, and an int holds
         * at most 2147483647, so larger totals cannot be stored in this field.
         */
        public int budgetTotalMoney;
        public String purcategoryNames;
        public String orgProvince;
        public String tradingName;
        public String agentLinkerName;
        public String qualificationMethod;
        public String purcategoryIds;
        /**
         * tenderOrgMethodCN, tendermethodCN and qualificationMethodCN are separate strings beside
         * their code fields, and nothing here keeps each pair consistent.
         */
        public String tenderOrgMethodCN;
        public long createTime;
        public String tenderOrgMethod;
        public String agentLinkerAddress;
        public String purchase;
        public String handleStatus;
        public String currentNode;
        public String createUser;
        /**
         * isPack is an int here but a string in TBTenderProjectEntity.
         */
        public int isPack;//是否分包project
        public String zhaobiaoArea;
        public String country;
        public String countryCode;
        public String createUserOrgId;//创建该项目用户的组织机构ID (code值)
        public String basis;//依据办法代码
        public String tenderno;
        public String itemType;
        public String isMaxPrice;
        public String maxPrice;
        public String buyersId;
        public String agentLinkerEmail;
        public String tendermethod;
        public String tendermethodCN;
        public String industryName;//行业名称
        public String agentid;
        public String lastSubmitPer;
        public String placeArrival;//地点 终点
        public String buyersShortName;//采购人简称
        public String buyersCode;//采购人代码
        public String tenderNoNumber;
        public String wholeReceiptStatus;
        public String projectAreaName;
        public String archiveTime;
        public String tendertype;
        public String packCount;
        public String noticeStatus;
        public String lastSubmitTime;
        public String realname;
        public String orgCountry;
        public String qualificationMethodCN;
        public String buyersName;
        public String isEntryProject;
        public String agentLinkerTel;
        public String acceptMargin;
        public String marginAmount;
        public String buyersLinkerTel;//采购人电话
        public String isFramework;//1 框架采购 0.非框架采购
        public String projectNatureCN;//项目性质
        public String tradingId;
        public String projectIndustryCode;
        public String clarificationquetiontype;
        public String agentName;
        public String industryNameCN;
        public String agentCode;
        public String projectAreaCode;
        public String projectIndustryName;
        public String archiveDepartid;
        public String payMethod;
        public String tenderMonitorDepName;
        public String authorityLevel;
        public String signcount;
        public String projectType;
        public String fundsSource;
        public String buyersLinkerName;//采购人联系人
        public String projectNature;
        public String useStatus;//0未废弃 1废弃
        public String projectDate;
        public String sourceTenderId;//原来的项目id
        public String auditStatus;
        public String buyersLinkerAddress;//采购人联系地址
        public String tradeMeansCN;
        public String archivePerson;
        public String managerid;
        public String projectSourceType;
        public String tradeMeans;
        public String sendStatus;
        public String region;
        public String taskId;
        public String sendStatusNew;
        public String purchaseModel;
        public String subjectMatterAttr;//标的物属性 0 标准化 1 非标准化
        public String city;
        public String openBidStartDate;
        public String tenderMonitorDepCode;
        public String realCreateProjectOrgId;
        public String archiveStatus;//存档状态，0未处于存档 1存档审核中 2存档退回3存档审核通过
        public String buyersLinkerEmail;//采购人联系邮箱
        /**
         * tendernamePrefix and tendernameSuffix are stored apart from tendername; nothing here
         * joins them or checks that they match it.
         */
        public String tendernamePrefix;
        public String tendernameSuffix;
    }
}
