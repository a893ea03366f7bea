/*
 * Carries a list of records whose task, rule, parameter and display fields are Strings, with
 * createDate the one long, which reads 0 when unset.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class BidBookMoneyListEntity {

    /**
     * May be null or empty; because BidBookMoneySubEntity is a non-static inner class, each
     * element needs an enclosing BidBookMoneyListEntity to be constructed.
     */
    public List<BidBookMoneySubEntity> projectList;

    /**
     * projectListBean
     */
    public class BidBookMoneySubEntity {
        /*任务ID*/
        public String taskId;
        /*创建人*/
        public String createUser;
        /*名称*/
        public String paramName;
        /*规则ID*/
        public String ruleId;
        /*ID*/
        public String id;
        /*编号*/
        public String paramNo;
        /*创建时间*/
        public long createDate;
        /*标题*/
        public String title;
        /*显示状态*/
        public String showStatus;
        /*节点ID*/
        public String ruTaskId;
        /*关键字*/
        public String keyWord;
        /*项目名称*/
        public String project;
        /*保证金类型*/
        public String type;
    }
}
