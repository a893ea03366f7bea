package com.galbeno.tenderee_zdj.entity;

import java.util.List;
import java.util.Map;

/**
 * 获取项目基本信息
 */
public class ProjectInfoDatagridEntity {

    public ProjectInfoDatagridSubEntity projectInfo;
    public List<TBProcessReasonVo> processReasonList;//	工作流列表
    /**
     * The field and its member share a name, so the workflow key is read as processkey.processkey.
     */
    public ProcesskeyEntity  processkey;
    public String showStatus;
    public String reason;

    /**
     * Inner class, so creating one with new needs an enclosing ProjectInfoDatagridEntity.
     */
    public class ProjectInfoDatagridSubEntity {

        public String id;
        public String investmentProjectNo;//:项目编号  investmentProjectNo
        public String planStartDate;//:计划开始时间  planStartDate
        public String planEndDate;//:计划完成时间 planEndDate
        public String projectAbbreviation;//:项目名称简称  projectAbbreviation
        public String workProjectName;//:工程名称 workProjectName
        public String projectAreaName;//:所属区域  projectAreaName
        public String administrationDepart;//:所属监察部门 administrationDepart
        public String purchaseAttribute;//:采购属性 purchaseAttribute
        public String memberEnterprise;//:隶属企业  memberEnterprise
        public String projectIntroduction;//:项目情况简介 projectIntroduction
        public String projectIntroductionCheck;//:是否有项目简介 projectIntroductionCheck
        public String ownerType;//:所属机构类型 ownerType
        public String ownerUnitName;//:建设单位名称 ownerUnitName
        public String projectClassification;//:项目类型 projectClassification
        public String projectEngineeringFullName;//:其他项目名称 projectEngineeringFullName
        public String projectFullname;//:项目全称 projectFullname
        public String projectType;//:项目性质 projectType,
        public String projectNo;
        /**
         * projectBudget is a string, so arithmetic needs parsing first.
         */
        public String projectBudget;
    }

    public class ProcesskeyEntity{
        /**
         * Null until assigned, so check it before any lookup.
         */
        public Map<String, String> agreeNodesMap;//	审批节点名称 非	字段非查询字段
        public String isSelectUsers;//	字段非查询字段
        public String bizId;//	规划主键
        public String taskId;
        public String processkey;//	工作流key 非	字段非查询字段
        public String userskey;
        public String oldsubmitUrl;
    }
}
