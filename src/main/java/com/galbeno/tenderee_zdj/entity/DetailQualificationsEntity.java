/*
 * Holds review status, reasons and a TSDepartInfoEntity record; that static nested type keeps its
 * three record lists as ArrayList rather than List, so only ArrayList instances can be assigned
 * there.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.ArrayList;
import java.util.List;

public class DetailQualificationsEntity {

    public String reason;

    public String showStatus;

    /**
     * Null until assigned; its certificate, financial and supply lists may each be null
     * independently.
     */
    public TSDepartInfoEntity tSDepartInfoPage;

    /**
     * Reason entries, possibly null or empty, kept in the order supplied.
     */
    public List<TBProcessReasonVo> processReasonList;

    /**
     * tSDepartInfoBean
     */
    public static class TSDepartInfoEntity {
        /**
         * supplierType
         */
        public String supplierType;

        /**
         * detailedAddress
         */
        public String detailedAddress;

        /**
         * departName
         */
        public String departName;

        /**
         * supplyScope
         */
        public String supplyScope;

        /**
         * businesslicence
         */
        public String businesslicence;

        /**
         * id
         */
        public String id;

        /**
         * certificateList
         */
        public ArrayList<TSDepartCertificateEntity> certificateList;

        /**
         * entPrpt
         */
        public String entPrpt;

        /**
         * financialRecordList
         */
        public ArrayList<TSDepartFinancialSituationEntity> financialRecordList;

        /**
         * supplyRecordList
         */
        public ArrayList<TSDepartSupplyRecordEntity> supplyRecordList;

    }

}
