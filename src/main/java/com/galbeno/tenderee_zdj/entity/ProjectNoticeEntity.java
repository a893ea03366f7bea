/*
 * Holds a named project notice plus a list of bulletin entries. Each entry bundles one timing
 * record, one bulletin text record and a list of attached-file records. The nested types are
 * static, so they can be created without an outer instance, and the class is marked deprecated, so
 * any use draws a compiler warning.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

@Deprecated
public class ProjectNoticeEntity extends Entity {
	private String projectNoticeName;


	public static class ProjectNoticeTime{
		public String projectId;
		public String submitStartDate;
		public String submitEndDate;
		public String effectStartDate;
		public String effectEndDate;
		public String openBidStartDate;
		public String docSaleStartTime;
		public String docSaleEndTime;
		public String docDownloadStartTime;
		public String docDownloadEndTime;
	}
	public static class ProjectNoticeBulletin{
		public String remark;
		public String title;
		public String content;
		public String packNames;
	}
	public static class ProjectNoticeFiles{
		public String extend;
		public String attachmenttitle;
		public String swfpath;
	}
	/**
	 * Groups the three nested record types into one entry; nothing here initializes them, so each
	 * field stays null until assigned.
	 */
	public static class ProjectNoticeSubEntity{
		public ProjectNoticeTime tBProjectRule;
		public ProjectNoticeBulletin tBBulletin;
		public List<ProjectNoticeFiles> cgUploadEntitys;
	}

	public List<ProjectNoticeSubEntity> bulletinList;

	public String getProjectNoticeName() {
		return projectNoticeName;
	}
	public void setProjectNoticeName(String projectNoticeName) {
		this.projectNoticeName = projectNoticeName;
	}
	/**
	 * Calls the superclass no-argument constructor before storing the name; the no-argument
	 * constructor below leaves the name null.
	 */
	public ProjectNoticeEntity(String projectNoticeName) {
		super();
		this.projectNoticeName = projectNoticeName;
	}
	public ProjectNoticeEntity(){}
}
