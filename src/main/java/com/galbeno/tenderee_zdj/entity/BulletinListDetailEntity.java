/*
 * Holds an inviationAndbulletin string and a list of entries, each bundling package names, upload
 * lists, rule timings, a bulletin, an invitation and supplier names. All nested classes are
 * non-static inner classes, so creating any of them needs an enclosing BulletinListDetailEntity
 * instance.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class BulletinListDetailEntity extends Entity{

    public String inviationAndbulletin;

    /**
     * May be null or empty; each entry is self-contained and shares no objects with the others
     * through this class.
     */
    public List<BulletinVoList> bulletinVoList;

    public class BulletinVoList{
        public List<TBProjectPackages> tBProjectPackages;
        /**
         * This upload list is a different field from TBBulletinPage.bulletinContent, which is a
         * plain String.
         */
        public List<CgUploadEntitys> bulletinContent;
        public List<CgUploadEntitys> attachment;
        public List<CgUploadEntitys> invitationfileid;
        public TBProjectRulePage tBProjectRulePage;
        /**
         * bizRule and tBProjectBizRulePage share the type TBProjectBizRulePage but are separate
         * references, so one may be set while the other is null.
         */
        public TBProjectBizRulePage bizRule;
        public TBProjectBizRulePage tBProjectBizRulePage;
        public TBBulletinPage tBBulletinPage;
        /**
         * Reuses TBBulletinPage for the invitation, so the invitation is read through the same
         * fields as the bulletin in tBBulletinPage.
         */
        public TBBulletinPage tBTenderInvitationPage;
        public List<SupplierEntity> inrqDetailList;
        /**
         * A second TBProjectRulePage reference besides tBProjectRulePage; the two are not linked.
         */
        public TBProjectRulePage tbProjectRuleEntity;
    }
    public class TBProjectBizRulePage{
        public String ruleOrgCountryN;
        public String ruleOrgProvinceN;
        public String ruleOrgTownN;
        /** 评标地点 **/
        public String evaluateAddress;
    }

    /**
     * createtime, effectStartDate and effectEndDate are long here while relDate is a String;
     * ChangeDetailEntity.TBBulletinEntity holds all four as Strings.
     */
    public class TBBulletinPage{
        /** 公告id **/
        public String id;
        public String relstatus;
        /** 项目id **/
        public String tenderid;
        /** 公告标题 **/
        public String title;
        /** 是否允许递交（0--是；1--否；） **/
        public String isAllow;
        /** 是否报名（0--是；1--否；） **/
        public String isSignup;
        /** 办理流程Id **/
        public String procfileId;
        /** 创建人 **/
        public String createuser;
        /** 创建时间 **/
        public long createtime;
        /** 公告内容 **/
        public String content;
        /** 公告类型:0:新建1:澄清2:补遗3:废标4:终止5:中标6:合同7:抽取公告 **/
        public String bulletinProperty;
        /** 联系人名称 **/
        public String linkerName;
        /** 联系人电话 **/
        public String linkerTel;
        /** 联系人邮箱 **/
        public String linkerEmail;
        /** 公告相关的附件上传ids **/
        public String attachment;
        /** 包组名称 **/
        public String packNames;
        /** 包组编号 **/
        public String packNos;
        /** 更改原因 **/
        public String remark;
        /** 关联公告id **/
        public String originalBulletinId;
        /** 公告状态，0未发布1已发布 **/
        public String bulletinType;
        /** 有效开始时间 **/
        public long effectStartDate;
        /** 有效结束时间 **/
        public long effectEndDate;
        /** 发布时间 **/
        public String relDate;
        public String makeType;
        /**  是否关系到投标人即正常的投标行为(Y:是;N:否) **/
        public String isChangetime;
        /**  是否系统流程审批通过自动发布（0 未发布 1发布成功） **/
        public String sendStatus;
        /**  是否系统流程审批通过自动发布传国信 （0 未发布 1发布成功 -1发布失败） **/
        public String sendStatusCeb;
        /**  是否系统流程审批通过自动发布传国信 公告版新增接口 （0 未发布 1发布成功 -1发布失败） **/
        public String sendStatusCebNew;
        /**  获取到的CMS地址 **/
        public String cmsUrl;
        /** auditStatus **/
        public String auditStatus;
        /**
         * Separate from content above; both are Strings, and neither is filled from the other
         * here.
         */
        public String bulletinContent;
        public String tendername;
        public String tenderno;
    }

    /**
     * Every time in this class is a primitive long, so an unset time reads 0 rather than null.
     */
    public class TBProjectRulePage{
        /** 发送邀请书时间 **/
        public long planSendDate;
        /** 报名递交开始时间 **/
        public long submitStartDate;
        /** 报名递交结束时间 **/
        public long submitEndDate;
        /** 文件发售开始时间 **/
        public long docSaleStartTime;
        /** 文件发售结束时间 **/
        public long docSaleEndTime;
        /** 投标截至日期 **/
        public long openBidStartDate;
        public long evaluateStartDate;
        /** 答疑截至日期 **/
        public long answerQuestionsEndDate;
   }

    /**
     * listBean
     */
   public class TBProjectPackages{
       /**
        * 包组名称
        */
       public String packName;
    }

    public class SupplierEntity{
        public String supplierName;
    }
}
