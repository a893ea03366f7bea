/*
 * Holds the detail of one task as a project record plus a list of expert records, with no
 * behaviour of its own. Every field is public and mutable, so code reads and writes them directly,
 * and nothing checks that the two parts agree. Most uncommented fields are typed Object; they
 * default to null and accept any value, so a reader has to test or cast the runtime type before
 * use. The few primitive fields (createTime, auditTime, budgetTotalMoney and isPack, all in the
 * project record) read 0 when never set, so an unset value cannot be told apart from a real zero.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

/**
 * Both nested types are static, so each can be created on its own without an enclosing
 * AllHiTaskDetailByTypeEntity.
 */
public class AllHiTaskDetailByTypeEntity {

    /**
     * Single project record; it stays null until assigned, so callers must check it before reading
     * any project field.
     */
    public ProjectEntityBean projectEntity;

    /**
     * Expert records for the task; the list may be null or empty, and its order is whatever the
     * filler used, since nothing here sorts it.
     */
    public List<TenderExpertVolistBean> tenderExpertVolist;

    /**
     * projectBean
     */
    public static class ProjectEntityBean {
        /**
         * 主键Id
         */
        public String id;

        /**
         * 项目编号
         */
        public String tenderno;

        /**
         * 项目名称
         */
        public String tendername;

        /**
         * 招标类别
         */
        public String tendertype;

        /**
         * 预计资格审查方式
         */
        public String qualificationMethod;

        /**
         * 报名费(保证金)
         */
        public Object marginAmount;

        /**
         * 开标时间
         */
        public Object openBidStartDate;

        /**
         * 包量
         */
        public Object packCount;

        /**
         * 是否有最高限价
         */
        public String isMaxPrice;

        /**
         * 最高限价的金额
         */
        public Object maxPrice;

        /**
         * 招标者编号
         */
        public String tenderNoNumber;

        /**
         * 交易地点（交易中心Id）
         */
        public Object tradeMeans;

        /**
         * 招标项目使用状态
         */
        public String useStatus;

        /**
         * Typed Object like most fields in this class, so its value keeps whatever runtime type it
         * was given and must be cast before use.
         */
        public Object signcount;

        /**
         * 创建时间
         */
        public long createTime;

        /**
         * 创建人
         */
        public String createUser;

        /**
         * A String kept apart from buyersId further down; setting one does not fill the other.
         */
        public String buyersCode;                      //招标人代码

        public Object a;
        /**
         * The fields from here to the end of the class carry no comments, so their types are the
         * only guide: String fields hold text or null, and Object fields hold any value or null.
         */
        public Object acceptMargin;
        public String agentCode;
        public String agentLinkerAddress;
        public String agentLinkerEmail;
        public String agentLinkerName;
        public String agentLinkerTel;
        public String agentName;
        public String agentid;
        public Object allowedBidding;
        public Object archiveDepartName;
        public Object archiveDepartid;
        public Object archiveFrom;
        public Object archivePerson;
        public String archiveStatus;
        public Object archiveTime;
        public String auditStatus;
        /**
         * Primitive long, so it reads 0 when never set, unlike the Object-typed archiveTime and
         * lastSubmitTime, which read null.
         */
        public long auditTime;
        public String authorityLevel;
        public Object b;
        public Object basis;
        public String belongOrgId;
        public String belongOrgPath;
        public String belongRoleCode;
        public String belongRoleId;
        public String belongUserId;
        /**
         * Primitive int, so it cannot be null and reads 0 when unset; its neighbours
         * budgetTotalMoney_begin, budgetTotalMoney_end and budgetTotalNum are Object and read null
         * instead.
         */
        public int budgetTotalMoney;
        public Object budgetTotalMoney_begin;
        public Object budgetTotalMoney_end;
        public Object budgetTotalNum;
        public String buyersId;
        public String buyersLinkerAddress;
        public String buyersLinkerEmail;
        public String buyersLinkerName;
        public String buyersLinkerTel;
        public String buyersName;
        public String buyersShortName;
        public Object c;
        public String city;
        public Object clarificationquetiontype;
        public Object cmsUrl;
        public Object constructionPermitNumber;
        public String country;
        public Object countryCode;
        public String createUserOrgId;
        public Object currentNode;
        public String fundsSource;
        public Object handleStatus;
        public Object includeLowerDepart;
        public Object industryName;
        public String industryNameCN;
        public Object isEntryProject;
        public Object isFramework;
        /**
         * Primitive int, so an absent value becomes 0; the package record in
         * ExamineTenderDocumentsDetailEntity keeps its isPack as a String, so values move between
         * them only through conversion.
         */
        public int isPack;
        public Object isRecordState;
        public String itemType;
        public Object landPermitNumber;
        public Object lastSubmitPer;
        public Object lastSubmitTime;
        public String managerRoleCode;
        public String managerRoleId;
        public String managerRoleName;
        public String managerid;
        public String noticeStatus;
        public Object orgCountry;
        public Object orgId;
        public Object orgProvince;
        /**
         * The payment fields from here through payeeOpBankName are Strings except payeeBankCode,
         * which is Object and must be cast while its siblings can be read as text.
         */
        public String payMethod;
        public String payeeAcctName;
        public String payeeAcctNo;
        public String payeeAcctType;
        public Object payeeBankCode;
        public String payeeOpBankCode;
        public String payeeOpBankName;
        public String placeArrival;
        public String projectAreaCode;
        public String projectAreaName;
        public Object projectDate;
        public Object projectIndustryCode;
        public Object projectIndustryName;
        public Object projectNature;
        /**
         * Like qualificationMethodCN, tendermethodCN, tenderOrgMethodCN and tradeMeansCN, this
         * String sits beside a field of the same stem (projectNature, here Object) and is stored
         * independently of it.
         */
        public String projectNatureCN;
        public String projectSourceType;
        public String projectType;
        public String province;
        public Object purcategoryIds;
        public Object purcategoryNames;
        public Object purchase;
        public Object purchaseModel;
        public String qualificationMethodCN;
        public String realCreateProjectOrgCode;
        public String realCreateProjectOrgId;
        public Object realname;
        public Object reason;
        public String region;
        public Object sendStatus;
        public Object sendStatusNew;
        public Object sourceTenderId;
        public Object subjectMatterAttr;
        public Object supervision;
        public Object taskId;
        public Object tenderMonitorDepCode;
        public Object tenderMonitorDepName;
        public String tenderOrgMethod;
        public String tenderOrgMethodCN;
        /**
         * Spelled tendermethod here, while the expert record has tenderMethod; Java names are
         * case-sensitive, so code that maps between the two classes must use each spelling
         * exactly.
         */
        public String tendermethod;
        public String tendermethodCN;
        /**
         * Stored separately from tendername; nothing in this class joins prefix, name and suffix,
         * so any combined title has to be built by the caller.
         */
        public String tendernamePrefix;
        public String tendernameSuffix;
        public String tradeMeansCN;
        public Object tradingCode;
        public Object tradingId;
        public Object tradingName;
        public Object uploadStatus;
        public Object wholeReceiptStatus;
        /**
         * winningAmount and its _begin and _end variants are three separate Object fields, and no
         * relation between them is enforced.
         */
        public Object winningAmount;
        public Object winningAmount_begin;
        public Object winningAmount_end;
        public Object winningDepart;
        public Object winningRate;
        public Object zhaobiaoArea;
    }

    /**
     * tenderExpertVolistBean
     */
    public static class TenderExpertVolistBean {

        /**
         * Separate from expertName, realName and primitivePersonnelName, each its own field; name
         * and expertName are the only Strings among them.
         */
        public String name;

        /**
         * 姓名
         */
        public String expertName;

        /**
         * 手机号
         */
        public String expertTelephone;

        /**
         * 岗位
         */
        public String position;

        /**
         * 所属单位名称
         */
        public String departName;

        /**
         * 姓名
         */
        public Object realName;

        /**
         * 简称
         */
        public Object shortName;

        public Object primitivePersonnelName;

        /**
         * 职称
         */
        public String titles;

        /**
         * Distinct from expertId further down; both are Strings and neither is derived from the
         * other here.
         */
        public String id;

        /**
         * 专家行政区域
         */
        public String address;

        /**
         * 固定电话
         */
        public Object tel;

        /**
         * 创建人
         */
        public Object createUser;

        public Object copyIdcardNo;

        public Object idcardType;

        /**
         * 委托代理人名称
         */
        public Object assignee;

        /**
         * 部门Id
         */
        public Object departIds;

        /**
         * 创建时间
         */
        public Object createTime;

        /**
         * 公司名称
         */
        public Object company;

        public String type;

        public String operatorName;

        /**
         * 项目名称
         */
        public Object tenderName;

        /**
         * Declared Object, so whatever collection or value is stored here carries no element type
         * and must be cast by the reader.
         */
        public Object expertList;

        /**
         * 用于专家抽取列表排序的创建时间
         */
        public Object createTimeOrder;

        public Object flowStatus;

        /**
         * 所属区域code
         */
        public Object areacode;

        public Object isHaveTtile;

        public Object takePart;

        /**
         * 性别
         */
        public Object sex;

        /**
         * 公司ID
         */
        public Object companyId;

        /**
         * Object-typed, while the matching operatorName is a String, so the two need different
         * reads.
         */
        public Object operatorId;

        public Object copyTelephone;

        /**
         * Object-typed, and separate from the String tenderno on the project record; the names
         * differ in case, and neither field is copied to the other here.
         */
        public Object tenderNo;

        /**
         * 0未点击修改1点击修改
         */
        public Object ifChangeStatus;

        /**
         * 专业
         */
        public Object engagedProfessional;

        /**
         * 生日
         */
        public Object birthday;
        /**
         * 最后一次活动时间
         */
        public Object lastSubmitTime;
        /**
         * 最后一次操作人
         */
        public Object lastSubmitPer;

        public Object tenderId;

        /**
         * expertType and experttype further down are two fields whose names differ only by case;
         * Java keeps them apart, so a value put in one is not seen through the other.
         */
        public Object expertType;

        /**
         * 入职时间
         */
        public Object engagedtime;

        /**
         * 提交时间
         */
        public Object submitTime;

        public Object invitationContent;

        /**
         * The uncommented fields from here to the end of the class are mostly Object; the String
         * exceptions are birthdayStr, experation, expertId, graduatedSchool, idcardNo, profession
         * and telephone.
         */
        public Object academicDegreeAttr;
        public Object applyType;
        public Object area;
        public Object auditOpinion;
        public Object auditstatus;
        public Object authorityLevel;
        public Object bank;
        public Object bankName;
        /**
         * String companion to the Object-typed birthday above; the class keeps both and does not
         * convert one into the other.
         */
        public String birthdayStr;
        public Object buyersId;
        public Object buyersName;
        public Object caid;
        public Object city;
        public Object cityCodes;
        public Object citycode;
        public Object code;
        public Object content;
        public Object count;
        public Object country;
        public Object countrycode;
        public Object createName;
        public Object createTime_begin;
        public Object createTime_end;
        public Object drawOffNum;
        public Object drawOffStatus;
        public Object drawid;
        public Object educationAttr;
        public Object educationalBackground;
        public Object evaluatingName;
        public String experation;
        public String expertId;
        public Object expertImage;
        public Object expertStatus;
        public Object experttype;
        public String graduatedSchool;
        public Object idCardAttr;
        public String idcardNo;
        public Object imgHead;
        public Object isAdded;
        public Object isEvaluation;
        public Object isInvitated;
        public Object isLeader;
        public Object isRecall;
        public Object isRecommend;
        public Object isRecommendNum;
        public Object isRehire;
        public Object isRetired;
        public Object isSendInvitation;
        public Object isServing;
        public Object isSign;
        public Object joinDepartIds;
        public Object locationArea;
        public Object locationAreaCode;
        public Object mainProfessional;
        public Object mainProfessionalCode;
        public Object mobilePhone;
        public Object nameSuperior;
        public Object noticeTime;
        public Object noticeType;
        public Object openBidStartDate;
        public Object operationDepartId;
        public Object operationDepartIdType;
        public Object operationPoint;
        public Object operationTime;
        public Object orgids;
        public Object performanceResults;
        public Object personComeType;
        public Object personType;
        public Object phoneNumber;
        public Object photocopyIdcardAttrid;
        public Object photoeducationAttrid;
        public Object phototitleAttrid;
        public Object politicalOutlook;
        public Object postCode;
        public Object postTitle;
        public Object primitivePersonnelId;
        public Object processKey;
        public Object product;
        public Object productId;
        public Object productIds;
        public Object products;
        public String profession;
        public Object province;
        public Object provinceCodes;
        public Object provincecode;
        public Object recommend;
        public Object registrationQualification;
        public Object rollbackFlag;
        public Object selectedUser;
        public Object specialty;
        public Object spectial;
        public Object spectialId;
        /**
         * startWorkdate and startworkdate differ only by case and are separate fields, sitting
         * next to the Object startWorkdateStr.
         */
        public Object startWorkdate;
        public Object startWorkdateStr;
        public Object startworkdate;
        public Object taskDefKey;
        public Object taskId;
        public Object technicalPosition;
        /**
         * telephone, expertTelephone, mobilePhone, phoneNumber, tel and copyTelephone are six
         * separate fields; only the first two are Strings and the rest are Object.
         */
        public String telephone;
        public Object tenderMethod;
        public Object tenderOrgMethod;
        public Object tenure;
        public Object title;
        public Object titleCardAttr;
        public Object titleId;
        public Object useStatus;
        public Object userId;
        public Object userPost;
        public Object userTitle;
        public Object whereRegion;
        public Object wordResume;
        public Object workExperience;
    }
}
