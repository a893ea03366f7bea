/*
 * Holds an invoice, a document payment, extra payment info, a package list, uploads and review
 * reasons. Amounts and most dates in the nested types are Strings, so arithmetic or ordering on
 * them needs parsing first.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class ExamineTenderDocumentsDetailEntity {

    public TBInvoiceEntity tBInvoice;

    /**
     * The outer paytype is a separate field from TBDocPayEntity.paytype, so the two can disagree.
     */
    public String paytype;

    public String showStatus;

    public String reason;

    public TBDocPayEntity tBDocPay;

    public TBPayExtinfoEntity payExtinfo;

    public List<TBProjectPackageEntity> packList;

    public List<TBProcessReasonVo> processReasonList;

    public List<CgUploadEntitys> docbuyfile;

    /**
     * invoiceBean
     */
    public class TBInvoiceEntity {
        public String id;

        public String invoiceTitle;

        public String invoiceType;

        public String auditStatus;

        /**
         * The only long in this file; it reads 0 when unset.
         */
        public long submitDate;

    }

    /**
     * payExtinfoBean
     */
    public class TBPayExtinfoEntity {
        public String payFromType;
        public String invoiceAmt;
    }

    /**
     * packListBean
     */
    public class TBProjectPackageEntity{
        /**
         * 自主上传时该参数使用
         */
        public String projectStatus;
        public String stageid;

        public String isSaleOnline;

        public String bulletinId;

        public String orderlevel;

        public String cbSelected;

        public String isSaleDocFee;

        public String packNumber;

        public String createUser;

        public String isSaleDocByProject;

        public String maxLimitPrice;

        public String frameAgreementStatus;

        public String id;

        public String contractBudget;

        public String packstageType;

        /**
         * bulletinCount and invitationCount are the only int fields in the package type, so they
         * read 0, not null, when unset.
         */
        public int bulletinCount;

        public String packNo;

        public String packName;

        public String filePrice;

        public String level;

        public String createTime;

        public String selected;

        public String postPrice;

        public String status;

        public String isAssociationSignup;

        public int invitationCount;

        public String tenderNo;

        public String tenderid;

        public String marginAmount;

        public String acceptMargin;

        public String uploadStatus;

        public String sourcePackId;

        public String purcategoryIds;

        public String purcategoryNames;

        /**
         * A String here, whereas AllHiTaskDetailByTypeEntity keeps isPack as an int, so copying
         * between them needs conversion.
         */
        public String isPack;
        /*异常包0:正常包 1:异常包*/
        public String ismadeflag;
    }

    /**
     * docPayBean
     */
    public class TBDocPayEntity {
        public String id;

        public String rendertime;

        public String auditstatus;

        public String paytype;

        /**
         * Held as a String, so summing two amounts needs parsing first: "10" + "5" concatenates to
         * "105" instead of adding.
         */
        public String amount;
    }
}
