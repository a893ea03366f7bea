/*
 * Holds expert invitation and assignment lists with review status and reasons; both nested types
 * are non-static inner classes with String fields only.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class ChangePeopleEntity {
    /**
     * TBExpertInviteList
     */
    public List<TBExpertInviteEntity> TBExpertInviteList;
    /**
     * buttonGroup
     */
    public String buttonGroup;
    /**
     * tenderExpertVolist
     */
    public List<TenderExpertVo> tenderExpertVolist;
    /**
     * reason
     */
    public String reason;
    /**
     * processReasonList
     */
    public List<TBProcessReasonVo> processReasonList;
    /**
     * showStatus
     */
    public String showStatus;

    /**
     * 专家邀请子实体
     */
    public class TBExpertInviteEntity {
        /**
         * realName
         */
        public String realName;
        /**
         * primitivePersonnelName
         */
        public String primitivePersonnelName;
        /**
         * shortName
         */
        public String shortName;
    }

    /**
     * Separate from the TenderExpertVo types nested in EvalutionMethodDetailEntity and
     * ExpertForRecommendDetailEntity; they share a simple name but are different classes, so
     * instances cannot be passed between them.
     */
    public class TenderExpertVo {
        /**
         * expertName
         */
        public String expertName;
        /**
         * personComeType
         */
        public String personComeType;
        /**
         * departName
         */
        public String departName;

        public String primitivePersonnelName;
        /**
         * titles
         */
        public String titles;
        /**
         * operatorName
         */
        public String operatorName;
        /**
         * position
         */
        public String position;

        /**
         * 专家电话
         */
        public String expertTelephone;


        /**
         * The only identifier-named field in this type; the invite entries above carry none.
         */
        public String expertId;

        public String content;

    }
}
