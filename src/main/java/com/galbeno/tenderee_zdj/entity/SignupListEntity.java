/*
 * Holds a list of sign-up rows. Each row is a non-static inner class instance with string fields
 * and a numeric createDate.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class SignupListEntity {
	public List<SignupSubEntity> projectList;

	public class SignupSubEntity {
		public String title;
		public String id;
		public String taskId;
		public String ruTaskId;
		public String type;
		public String createUser;
		/**
		 * A primitive long, so it reads 0 when never set.
		 */
		public long createDate;
		public String keyWord;
		public String showStatus;
		public String paramName;
		public String paramNo;
		public String ruleId;
		public String project;
	}
}
