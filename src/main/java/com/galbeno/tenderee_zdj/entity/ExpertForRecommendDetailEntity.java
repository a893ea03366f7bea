/*
 * Holds review status and reasons with a project name and number and a list of expert entries;
 * both nested types are non-static inner classes with String fields only.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class ExpertForRecommendDetailEntity {

    public String reason;

    public String showStatus;

    public TBTenderProjectEntity projectEntity;

    public List<TBProcessReasonVo> processReasonList;

    /**
     * May be null or empty; these TenderExpertVo entries are a different class from the types of
     * the same name in other files.
     */
    public List<TenderExpertVo> tenderExpertVolist;

    /**
     * tenderExpertVolistBean
     */
    public class TenderExpertVo{
        public String id;

        public String departName;

        public String position;

        public String operatorName;

        public String titles;

        public String expertName;

        public String expertId;

        public String expertTelephone;

        public String personComeType;

        public String content;

    }

    /**
     * projectEntityBean
     */
    public class TBTenderProjectEntity{
        public String tendername;

        public String tenderno;

    }
}
