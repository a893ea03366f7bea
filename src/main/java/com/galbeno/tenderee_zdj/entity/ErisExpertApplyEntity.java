/*
 * Holds one application record, plus its own reason and showStatus, on top of Entity's int id.
 */
package com.galbeno.tenderee_zdj.entity;

public class ErisExpertApplyEntity extends Entity {

    public Apply apply;

    public String reason;

    public String showStatus;

    /**
     * applyBean
     */
    public class Apply {
        /**
         * 专业方向名称
         */
        public String specialtyName;

        /**
         * 专家Id
         */
        public String expertId;

        public String id;

        public String expertName;

        public String company;

        public String type;

        public String title;

        /**
         * Separate from the outer reason field, so the two can hold different text.
         */
        public String reason;
    }
}
