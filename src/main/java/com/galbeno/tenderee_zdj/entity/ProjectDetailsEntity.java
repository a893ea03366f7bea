/*
 * Holds a detailed project view: signup, payment and bid counts, a project status, a list of
 * packages, one TenderProject record, funding sources and grouped upload lists. The class is
 * marked Deprecated, so the compiler warns wherever it is used. Its nested types are non-static
 * inner classes, so each requires an enclosing ProjectDetailsEntity to be constructed, and none
 * implements Serializable. Data flows one way, from the outer object into the nested records, and
 * no method validates or combines them.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

@Deprecated
public class ProjectDetailsEntity {

    /**
     * The counters docPayNum, paks, bidNum, signUpNum and signupAuditNum are ints that default to
     * 0; paks is not tied to the size of pakList here, so the two can disagree.
     */
    public int docPayNum;
    public List<CgUploadVoList> cgUploadVoList;
    public int paks;
    public int bidNum;
    public String proStatus;
    public int signUpNum;
    public int signupAuditNum;
    /**
     * bidList reuses the nested BidRecordSubEntity type from BidRecordEntity instead of a class
     * declared here.
     */
    public List<BidRecordEntity.BidRecordSubEntity> bidList;
    /**
     * bulletinCount : 0
     * tenderid :
     * createTime : 1513302837000
     * id : 402881f760064f140160064f5mb50001
     * invitationCount : 0
     * createUser :
     * ismadeflag : 0
     * maxLimitPrice : 500
     * packName : 第一包
     * orderlevel : 1
     * packNumber : 51501
     * packstageType : 0
     * packNo : 第一包
     * purcategoryNames : 工程
     * purcategoryIds : 402890485daf18be015dafac11030002
     * bulletinId :
     */

    public List<PakList> pakList;

    public TenderProject tenderProject;

    /**
     * budgetTotalMoney on TenderProject is not computed from the money values in this list, so the
     * two are independent.
     */
    public List<TBTenderprojectMoneySourceList> tBTenderprojectMoneySourceList;

    /**
     * PakList keeps maxLimitPrice, packNumber, orderlevel and contractBudget as ints, but
     * filePrice and postPrice as Strings.
     */
    public class PakList {
        public String procfileId;
        public int bulletinCount;
        public String tenderid;
        public long createTime;
        public String id;
        public int invitationCount;
        public String createUser;
        public String ismadeflag;
        /**
         * As an int, maxLimitPrice holds whole numbers only: the sample value 500 fits, but a
         * fractional price such as 500.5 cannot be stored.
         */
        public int maxLimitPrice;
        public String packName;
        public int orderlevel;
        public int packNumber;
        public String packstageType;
        public String packNo;
        public String purcategoryNames;
        public String purcategoryIds;
        public String bulletinId;

        /**
         * isPack is an int flag here and also on TenderProject, and nothing links the
         * package-level value to the project-level one.
         */
        public int isPack;
        public String sourcePackId;
        public String selected;

        public String tenderNo;
        public String filePrice;
        public String postPrice;
        public String isSaleOnline;
        public String isSaleDocByProject;
        public String isAssociationSignup;
        public String isSaleDocFee;
        public String stageid;
        public String projectStatus;
        public String tbprojectBizRule;
        public String tbwinningResultDetailList;
        public String tbsupplierEvaluationResultList;
        public int contractBudget;
    }

    /**
     * TenderProject pairs many coded fields with display companions ending in CN, such as
     * tradeMeans and tradeMeansCN; it keeps both as separate Strings and derives neither from the
     * other.
     */
    public class TenderProject {
        public String purcategoryIds;
        public String industryName;
        public String isEntryProject;
        public String openBidStartDate;
        public String signcount;
        public String useStatus;
        public String sendStatus;
        public String projectAreaCode;
        public String tenderno2;
        public String tendername;
        public String tradingName;

        /**
         * createTime is a long, while the other date fields here, such as openBidStartDate and
         * projectDate, are Strings.
         */
        public long createTime;

        public String contractName;
        public String id;
        public String realname;
        public String tendermethod;
        public String contractCode;
        public String sourceTenderId;
        public String tradingCode;
        public String projectType;
        public String tenderno;
        public String tendertype;

        public String tradeMeans;
        public String agentCode;

        public String contractFile;
        public String qualificationMethod;
        /**
         * budgetTotalMoney is an int, so it holds whole units only.
         */
        public int budgetTotalMoney;
        public String tradeMeansCN;
        public String createUser;
        public String projectAreaName;
        public String industryNameCN;
        public String qualificationMethodCN;

        public String tenderMonitorDepCode;
        public String buyersName;
        public String agentid;
        public String projectDate;

        public String projectIndustryName;
        public String isSeeSignup;
        public String projectNatureCN;
        public String buyersCode;
        public String projectNature;

        public String tenderNoNumber;
        public String dataSource;
        public String managerid;
        public String tendertypeCN;

        public String agreementid;

        public String tenderMonitorDepName;//行政监督部门
        public String palceAddress;
        public String tendermethodCN;
        public String tenderOrgMethodCN;

        public String tenderOrgMethod;
        public int isPack;

        public String buyersLinkerAddress;
        public String fireadviceAttacheAttache;
        public String buyersLinkerEmail;

        public String planningAdviceAttache;

        public String zhaobiaoArea;
        public String clarificationquetiontype;
        public String constructionDesign;
        public String constructionFinish;
        public String constructionFunds;
        public String constructionPermitNumber;
        public String archiveStatus;
        public String archiveTime;
        public String buyersLinkerTel;
        public String landClearanceAttache;
        public String landPermitNumber;
        public String landplanAttache;
        public String landplanKCAttache;
        public String agentLinkerAddress;
        public String agentLinkerEmail;

        public String agentName;
        public String agentLinkerName;
        public String agentLinkerTel;
        public String sendStatusNew;

        public String propertyCertificateAttache;

        public String purcategoryNames;

        public String bankCertificateAttache;//        开户许可证

        public String othersAttache;

        public String buyersId;
        public String buyersLinkerName;
        public String projectIndustryCode;
        public String tenderno1;
        public String tradingId;
    }

    public class TBTenderprojectMoneySourceList {
        /**
         * fundTypeCode : 12
         * money : 500
         * id : 40288126605a37b801605a4158270001
         * fundTypeName : 自筹
         * tenderId : 40288126605a1c9001605a37b6690000
         */

        public String fundTypeCode;
        /**
         * money is an int, so the sample value 500 fits, but fractional amounts cannot be stored.
         */
        public int money;
        public String id;
        public String fundTypeName;
        public String tenderId;
        public String accounted;
    }

    /**
     * CgUploadVoList groups FileEntity records under one fieldName. It shares its name with the
     * inner class in ProjectFileEntity, but the two are distinct types with different element
     * types.
     */
    public class CgUploadVoList {
        public String fieldName;
        /**
         * attachmenttitle : ccc
         * cgformField : jydizzz
         * cgformId : 1
         * cgformName : t_bpm_project
         * extend : pdf
         * id : 8a2e3655604b72a4016046b329470114
         * objId : 8a2e3655604b72a4016046b328d70113
         * realpath : E:/ebid/upFiles/bpmTenderFiles\8a2e3655604b72a4016046b328d70113_ccc.pdf
         */

        public List<FileEntity> cgUploadEntitys;
    }

    /**
     * realpath is plain text, and the sample shows both forward and back slashes in one path, so
     * code that splits it must handle both separators.
     */
    public class FileEntity {
        public String attachmenttitle;
        public String cgformField;
        public String cgformId;
        public String cgformName;
        public String extend;
        public String id;
        public String objId;
        public String realpath;
    }
}
