/*
 * Holds a list of completed-task projects. Each HaveDoneEntity carries identifiers and titles plus
 * five task-history beans of different types, any of which may be null. The five beans share a
 * core of workflow fields (node code and name, task id, processing user, recall settings, bizId
 * and bizUrl), and each adds its own subject fields. All nested classes are non-static inner
 * classes, so constructing one requires an enclosing HaveDoneListEntity, whose hidden reference it
 * keeps. Because the outer and inner types all implement Serializable, serializing any inner
 * object also serializes that enclosing instance.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.List;

public class HaveDoneListEntity implements Serializable {

    public List<HaveDoneEntity> projectList;

    /**
     * Inside this file the name HaveDoneEntity refers to this inner class, which is a different
     * type from the top-level HaveDoneEntity in the same package.
     */
    public class HaveDoneEntity implements Serializable {

        public String id;
        public TBHiTaskEntity tBHiTask;
        public TBHiTaskPlanEntity tBHiTaskPlan;
        public TBHiTaskExpertEntity tBHiTaskExpert;
        public TbHiTaskSpecialEntity tbHiTaskSpecial;
        public TbhiTaskSupplierEntity tbhiTaskSupplier;
        public String ruTaskId;
        public String taskId;//流程实例id
        public String bizId;//第三方的id
        public String paramName;
        public String title;
        public String keyWord;
        public String paramNo;
        /**
         * createDate is a long and reads 0 on a new instance, so an unset date cannot be told
         * apart from zero.
         */
        public long createDate;
        public String createUser;
    }

    /**
     * TBHiTaskEntity adds tender fields (tenderId, tenderNo, tenderName, buyers, method and type)
     * to the shared workflow core, and it records both startDate and endDate where the other beans
     * carry a single endTime.
     */
    public class TBHiTaskEntity implements Serializable{

        public String id;
        public String processNodeCode;
        public String processKey;
        public String processName;
        public String processNodeName;
        public String taskId;
        public String processUserKey;
        public String processUserValue;
        public String processUserRole;
        public String processUserRname;
        public String bizCreateDepart;
        public String bizCreateUser;
        public String bizId;
        public String isShow;
        public String bizUrl;
        /**
         * startDate and endDate are primitive longs that default to 0.
         */
        public long startDate;
        public long endDate;
        /**
         * allowRecall is a String rather than a boolean, so readers must compare its text.
         */
        public String allowRecall;
        public String recallUrl;
        public String createUserRname;
        public String bizCreateUserRname;

        public String tenderId;
        public String relationId;
        public String tenderNo;
        public String tenderName;
        public String tenderByers;
        public String tenderByersName;
        public String tenderOrgMethod;
        public String tenderType;
        public String tenderMethod;
    }

    /**
     * TBHiTaskExpertEntity adds expert identity fields (id, real name, user name, scope, title and
     * company) along with createUser and createTime.
     */
    public class TBHiTaskExpertEntity implements Serializable{

        public String id;
        public String processNodeCode;
        public String processNodeName;
        public String taskId;
        public String processUserKey;
        public String processUserValue;
        public String processUserRole;
        public String processUserRname;
        public String processKey;
        public String processName;
        public long endTime;
        public String recallUrl;
        public String bizId;
        public String bizUrl;
        public String allowRecall;
        public String createUserRname;
        public String expertId;
        public String expertRealName;
        public String createUser;
        public long createTime;
        public String expertUserName;
        public String expertScope;
        public String expertTitle;
        public String expertCompany;
    }

    /**
     * processUserId and the begin and end bounds for endTime and createTime are declared as
     * Object, so their runtime type depends on whatever filled them, and callers must check it
     * before casting.
     */
    public class TbHiTaskSpecialEntity implements Serializable{
        public String id;
        public String processNodeCode;
        public String processNodeName;
        public String taskId;
        public String processUserKey;
        public String processUserValue;
        public String processUserRole;
        public String processUserRname;
        public String processKey;
        public String processName;
        /**
         * endTime is a long while endTime_begin and endTime_end are Object, so the three carry
         * different types.
         */
        public long endTime;
        public String recallUrl;
        public String bizId;
        public String title;
        public String bizUrl;
        public String allowRecall;
        public String createUser;
        public String createUserRname;
        public Object processUserId;
        public Object endTime_begin;
        public Object endTime_end;
        public long createTime;
        public Object createTime_begin;
        public Object createTime_end;
        public String specialUser;
        public String specialDepart;
    }

    /**
     * TbhiTaskSupplierEntity adds supplier details (id, type, name, scope, agent and telephone)
     * and a departInfoId.
     */
    public class TbhiTaskSupplierEntity implements Serializable{

        public String id;
        public String processNodeCode;
        public String processNodeName;
        public String taskId;
        public String processUserKey;
        public String processUserValue;
        public String processUserRole;
        public String processUserRname;
        public long endTime;
        public String recallUrl;
        public String processKey;
        public String processName;
        public String bizId;
        public String bizUrl;
        public String allowRecall;
        public String supplierId;
        public String supplierType;
        public String createUser;
        public String supplierName;
        public String supplyScope;
        public String agentName;
        public String supplierTel;
        public String createUserRname;
        public long createTime;
        public String departInfoId;
    }

    /**
     * TBHiTaskPlanEntity adds plan fields (id, number, type, class, year, quarter and attributes)
     * together with the creating and processing departments.
     */
    public class TBHiTaskPlanEntity implements Serializable{
        public String id;
        public String processNodeCode;
        public String processNodeName;
        public String taskId;
        public String processUserKey;
        public String processUserValue;
        public String processUserRole;
        public String processUserRname;
        public long endTime;
        public String recallUrl;
        public String bizId;
        public String processKey;
        public String processName;
        public String allowRecall;
        public String bizUrl;
        public String planId;
        public String planNo;
        public String createUser;
        public String createDepartName;
        public String planType;
        public String planClass;
        /**
         * planYear and planQuarter are Strings, so any numeric comparison needs parsing first.
         */
        public String planYear;
        public String planQuarter;
        public long createTime;
        public String planAttributes;
        public String createUserRname;
        public String createDepart;
        public String processUserDepartId;
        public String processUserDepartName;
    }

}
