/*
 * Holds a list of payment entries and a separate docPayNum count, and nothing here keeps that
 * count equal to the list size.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.List;

public class WaitPayEntity extends Entity {
    public List<WaitPaySubEntity> docPayList;
    public int docPayNum;

    /**
     * Being static and Serializable, an entry can be built and serialized without an outer
     * WaitPayEntity. No serialVersionUID is declared, so the JVM derives one from the class shape,
     * and adding or removing a field changes it.
     */
    public static class WaitPaySubEntity implements Serializable {
        public String packName;
        public String auditUser;// 指定的解密人
        public String status;
        public String serialnumber;
        public String modifyTime;
        public String fileid;
        public String remark;
        public String paytype;
        /**
         * rendertime is a long and amount a double, while the other fields, including the time
         * values modifyTime, createTime and auditDate, are strings.
         */
        public long rendertime;
        public String packageName;
        public String id;
        public String supplierid;
        public String realname;
        public String auditstatus;
        public String docbuyfile;
        public String tenderid;
        public String stageid;
        public String createTime;
        public String modifyUser;
        public String suppliername;
        public String sendAppStatus;
        public String tendername;
        public String checkSignUpTime;
        public double amount;
        public String createUser;

        public String tenderno;
        public String linkertel;


        public String invoicefile;

        public String auditReason;
        public String auditDate;
        public String auditBy;
        public String payextinfoid;//支付信息id
        public String docbuystatus;//文件下载状态
        public String usestatus;//退款状态 0 未退款 1 已退款

    }

}
