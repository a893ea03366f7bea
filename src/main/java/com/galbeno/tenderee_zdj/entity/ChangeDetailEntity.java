/*
 * Adds to ProjectParentEntity the review status and reasons, a project, selected packages, a
 * bulletin, four upload lists and a TbExceptionapplyEntity of bid timings. TbExceptionapplyEntity
 * pairs each of its seven long times with an old-prefixed twin whose capitalization varies
 * (oldsubmitEndDate, oldeconomicOpenStartTime), so the names must be copied exactly, and every
 * time reads 0 when unset. TBBulletinEntity, by contrast, stores every value, its dates included,
 * as a String.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class ChangeDetailEntity extends ProjectParentEntity {

    /**
     * 原因
     */
    public String reason;
    /**
     * 审批显示状态
     */
    public String showStatus;
    /**
     * processReasonList
     */
    public List<TBProcessReasonVo> processReasonList;
    public TBTenderProjectEntity tBTenderProject;
    /**
     * The package list may be null or empty; nothing here relates it to packNos or packNames in
     * the bulletin.
     */
    public List<TBProjectPackageEntity> tBProjectPackageSelectList;
    /**
     * Shares its name with the field in BulletinListDetailEntity but is typed as this file's
     * TBBulletinEntity, whose fields are all Strings; the two shapes do not convert into each
     * other.
     */
    public TBBulletinEntity tBBulletinPage;
    /**
     * tbExceptionapplyEntity
     */
    public TbExceptionapplyEntity tbExceptionapplyEntity;
    /**
     * subject
     */
    public List<CgUploadEntitys> subject;
    /**
     * purfileid
     */
    public List<CgUploadEntitys> purfileid;
    /**
     * attachment
     */
    public List<CgUploadEntitys> attachment;
    /**
     * A fourth upload list next to subject, purfileid and attachment; each list is separate and
     * may be null.
     */
    public List<CgUploadEntitys> attrationid;
    /**
     * isTwoBidOpening
     */
    public String isTwoBidOpening;
    /**
     * isRemoteOpening
     */
    public String isRemoteOpening;

    /**
     * 开标时间变更子实体
     */
    public class TbExceptionapplyEntity {
        /**
         * 重新编辑投标文件
         */
        public String isReDoBiddingFile;

        /**
         * 递交投标文件开始
         */
        public long submitStartDate;

        /**
         * 递交投标文件结束
         */
        public long submitEndDate;

        /**
         * 开售文件开始
         */
        public long docSaleStartTime;

        /**
         * 开售文件结束
         */
        public long docSaleEndTime;

        /**
         * 经济标书开启
         */
        public long economicOpenStartTime;

        /**
         * 开标日期
         */
        public long openBidStartDate;

        /**
         * 技术标时间
         */
        public long technicalOpenBidStartDate;

        /**
         * 递交投标文件开始
         */
        public long oldSubmitStartDate;

        /**
         * 递交投标文件结束
         */
        public long oldsubmitEndDate;

        /**
         * 开售文件开始
         */
        public long oldDocSaleStartTime;

        /**
         * 开售文件结束
         */
        public long oldDocSaleEndTime;

        /**
         * 经济标书开启
         */
        public long oldeconomicOpenStartTime;

        /**
         * 技术标 旧 时间
         */
        public long oldtechnicalOpenBidStartDate;

        /**
         * 开标日期
         */
        public long oldOpenBidStartDate;

    }
    /**
     * bulletinBean
     */
    public class TBBulletinEntity {
        public String id;

        public String isSignup;

        public String remark;

        public String createuser;

        public String tenderid;

        public String content;

        public String packNos;

        public String relstatus;

        public String bulletinProperty;

        public String bulletinType;

        public String cmsUrl;

        public String attachment;

        public String relDate;

        public String packNames;

        public String sendStatusCeb;

        public String sendStatusCebNew;

        public String tendername;

        public String linkerEmail;

        public String linkerTel;

        public String tenderno;

        public String title;

        public String linkerName;

        public String isChangetime;

        public String auditStatus;

        public String isAllow;

        public String makeType;

        public String sendStatus;

        public String originalBulletinId;

        /**
         * Held as a String here, while BulletinListDetailEntity.TBBulletinPage stores the
         * same-named dates as long, so parsing is needed to compare them.
         */
        public String effectStartDate;

        public String effectEndDate;

        public String bulletinContent;

        public String createtime;
    }

}
