/*
 * Holds review status, project, draw-off and expert data, plus two nested types with no fields;
 * every nested type is a non-static inner class with String fields only.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class EvalutionMethodDetailEntity {

    public String information;

    public String reason;

    /**
     * staffList and tenderExpertVolist share the element type TenderExpertVo but are separate
     * lists.
     */
    public List<TenderExpertVo> staffList;

    public String showStatus;

    public TBProjectDrawOffEntity proDrawOff;

    public String evaluationFactorsUrl;

    public TBTenderProjectEntity projectEntity;

    public List<TBProcessReasonVo> processReasonList;

    public List<EvalutionMethodVO> evalutionMethodList;

    /**
     * Elements of this type declare no fields, and neither do those of evalutionMethodList, so
     * each element holds nothing readable.
     */
    public List<TBTenderProjectSubjectMatterEntity> SubjectMatterList;

    public List<TenderExpertVo> tenderExpertVolist;

    public class TBTenderProjectSubjectMatterEntity {
    }

    public class EvalutionMethodVO{
   }

    /**
     * projectDrawOffBean
     */
    public class TBProjectDrawOffEntity {
        public String auditStatus;

        public String departName;

        public String expertTelephone;

        public String operatorName;

        public String id;

        public String position;

        public String titles;

        public String signType;

    }

    /**
     * projectEntityBean
     */
    public class TBTenderProjectEntity{

        /**
         * Only the project name and number are held here.
         */
        public String tendername;

        public String tenderno;

   }


    /**
     * tenderExpertVolistBean
     */
    public class TenderExpertVo{
        public String id;

        public String departName;

        public String operatorName;

        public String titles;

        public String expertId;

        public String expertTelephone;

        public String content;

        public String expertName;

        public String personComeType;

        public String position;

    }
}
