/*
 * Groups the details of one document payment: a project name, pack numbers, the payment record,
 * attachment entries and invoice data. Each sits in its own non-static inner class, and the amount
 * and render time in TBDocPay are strings, not numbers.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class WaitPayDetailsEntity {

    public TenderProject tenderProject;
    public List<UserProjectPackList> packList;
    public TBDocPay tBDocPay;
    public List<CgUploadVoList> cgUploadVoList;
    public TBInvoice tBInvoice;

    /**
     * TenderProject, UserProjectPackList and CgUploadVoList repeat classes of the same names in
     * WaitSignupDetailsEntity. They are still distinct types that cannot be assigned to each
     * other.
     */
    public class TenderProject{
        public String tendername;
    }

    public class UserProjectPackList{
        public String packNo;
    }

    public class TBDocPay{
        public String rendertime;
        public String amount;
        public String paytype;
        public String auditstatus;
        public String id;
    }

    public class CgUploadVoList{
        public String attachmenttitle;
        public String swfpath;
        public String attachrealid;
        public String extend;
    }

    public class TBInvoice{
        public String auditStatus;
        public String invoiceTitle;//发票抬头
        public String invoiceType;//发票类型
    }
}
