/*
 * Holds a list of pending entries with a separate projectCount, and nothing here ties that count
 * to the list size. In each entry createDate is a long, while every other field is a string.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class WaitListEntity {
    public int projectCount;
    public List<WaitSubEntity> projectList;

    public class WaitSubEntity{
        public String title;
        public String bizId;
        public long createDate;
        public String paramName;
        public String id;
        public String paramNo;
        public String taskId;
        public String keyWord;
        public String ruTaskId;
        public String createUser;
        public String project;
    }
}
