/*
 * Holds the data behind an update check as public fields with no logic. It carries status strings,
 * plan summaries, rows of equipment or material, reasons and three attachment lists. Every nested
 * type is a non-static inner class, so each instance is tied to an enclosing UpdateCheckEntity and
 * cannot be built without one.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class UpdateCheckEntity extends Entity {
    public String showStatus;

    /**
     * programPlanContent, planAttachment and attachment share the CgUploadEntitys element type but
     * are separate lists, and nothing here links their contents.
     */
    public List<CgUploadEntitys> programPlanContent;
    public ProgramPlan programPlan;
    /**
     * showPlan is the one int flag among String status fields, so it reads 0 rather than null when
     * it is never set.
     */
    public int showPlan;
    public List<CgUploadEntitys> planAttachment;
    public tBProgramPlan plan;
    public List<TBProgramPlanList> tBProgramPlanList;


    public String pickStatus;
    public String alreadyStatus;
    public List<Results> equipmentOrMaterial;

    public String reason;
    public List<TBProcessReasonVo> processReasonList;

    public List<CgUploadEntitys> attachment;


    public class TBProgramPlanList{
        public String createDepartName;
        public String secondIssuedStatus;
        public String planQuarter;
        public String suppliesBudget;
        public String equipmentBudget;
        public String planType;
        public String totalBudget;
        public String detailNum;
        public String planYear;
        public String createDate;
        public String secondPlanStatus;
    }




    /**
     * The totals here keep counts and budgets as strings, while each CountInfoList entry keeps its
     * counts as int and only its budgets as strings, so arithmetic across the two must parse the
     * strings first.
     */
    public class tBProgramPlan{
        public List<CountInfoList> countInfoList;
        public String totalNum;
        public String suppliesNum;
        public String suppliesBudget;
        public String totalBudget;
        public String replyTitle;
        public String equipmentNum;
        public String equipmentBudget;
    }

    public class CountInfoList{
        public int equipmentNum;
        public int detailsNum;
        public String equipmentBudget;
        public String purchaseType;
        public int suppliesNum;
        public String suppliesBudget;
        public String totalBudget;
    }

    public class ProgramPlan{
        public String planQuarter;
        public String suppliesCount;
        public String suppliesBudget;
        public String planType;
        public String equipmentCount;
        public String totalBudget;
        public String detailNum;
        public String planNo;
        public String planYear;
        public String equipmentBudget;

    }

    /**
     * The paging values pages, rows, page and total are strings, not numbers, so they must be
     * parsed before any page arithmetic.
     */
    public class EquipmentOrMaterial{
        public String pages;
        public String rows;
        public String page;
        public String total;
        public List<Results> results;
    }

    /**
     * Results is the element type of both equipmentOrMaterial and EquipmentOrMaterial.results, so
     * the same row shape serves both.
     */
    public class Results{
        public String unitBudget;
        public String largeEquipment;
        public String approval;
        public String onlineSupervision;
        public String totalBudget;
        public String createDepartName;
        public String authorizationDelegation;
        public String purchaseType;
        public String purchaseEntity;
        public String additionalApproval;
        public String purchaseCatalog;
        public String productName;
        public String deviceName;
        public String personnelParticipate;
    }

}
