/*
 * Holds a list of bid records, each naming a tender, pack and supplier along with file links,
 * signature and status codes, all as Strings except the long bidTime.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class BidRecordEntity {
    /**
     * May be null or empty; because BidRecordSubEntity is a non-static inner class, each element
     * needs an enclosing BidRecordEntity to be built.
     */
    public List<BidRecordSubEntity> bidList;

    public class BidRecordSubEntity {

        public String id;

        public String stageId;

        public String tenderId;

        public String tenderNo;

        public String packId;

        public String packNo;

        public String packName;

        public String supplierId;

        public String supplierName;

        public String isMakeup;

        public long bidTime;

        public String bidNo;

        public String reason;

        public String result;

        public String bidFile;   //加密的投标文件 URL

        public String bidOpeningDocumentFile;  //解密的投标文件 URL

        public String bidOpeningObjectionFile;  //异议函

        public String bidOpeningConfirmFile;  //开标确认函

        /**
         * The status codes here are Strings, so a check against a listed code compares text, for
         * example "1".equals(refundStatus), never an int.
         */
        public String refundStatus;  //保证金退款状态 0:没发起；1：发起

        public String bidStatus;  //投标状态；0：有投标单位；2:无投标单位；

        public String bidSubmitType;  //投标单位提交类型；1:投标；2:异议函；3:开标确认函；

        public String phaseType;

        public String signature;  //签章

        public String decryptBidFile;  //人工解密变成明文的投标文件URL

        public String createUser;  //人工解密修改解密投标文件时的登录用户Id

        public String updateUser;  //最后一次修改用户Id

        public String updateTime;  //最后一次修改时间

        public String fileSize;  //未被人工解密的文件大小

        public String useStatus;  //使用状态0：使用；1：废弃

    }
}
