/*
 * Holds a special instruction record: reason, status and opinion text, one ProjectBean, three
 * upload lists for attachment, content and reply, and a process-reason list. ContentBean and
 * AttachmentBean declare the same field names; they differ only in swfpath and userId, which are
 * String in one and Object in the other. No field of this class uses either type. The nested types
 * are static, so they can be built without an outer instance.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class SpecialForInstructionEntity {
	public String reason;

	public String showStatus;
	public String specialReason;
	public String opinion;

	public ProjectBean project;
	public List<CgUploadEntitys> attachment;
	public List<CgUploadEntitys> content;
	public List<CgUploadEntitys> reply;
	public List<TBProcessReasonVo> processReasonList;

	public static class ProjectBean {
		/**
		 * Fields typed Object accept any value, so readers must check the runtime type before
		 * casting.
		 */
		public Object assignee;
		public Object attachment;
		public String auditstatus;
		public Object content;
		/**
		 * A primitive long defaults to 0 when never set, while the Object-typed date range fields
		 * beside it default to null.
		 */
		public long createDate;
		public Object createDate_begin;
		public Object createDate_end;
		public String createOrg;
		public String createOrgId;
		public String createUserId;
		public String createUserName;
		public int currentStage;
		public String id;
		public String loginUserIds;
		public String memberOrg;
		public String remark;
		public Object reply;
		public Object replyNo;
		public Object sendDate;
		public String stage;
		public Object taskId;
		public String title;
		public Object useStatus;
	}

	public static class ContentBean {
		public String attachmentPath;
		public Object attachmentcontent;
		public String attachmenttitle;
		public Object businessKey;
		public String cgformField;
		public String cgformId;
		public String cgformName;
		public long createdate;
		public String extend;
		public String id;
		public Object note;
		public String realpath;
		public Object subclassname;
		public String swfpath;
		public String userId;
	}

	public static class AttachmentBean {
		public String attachmentPath;
		public Object attachmentcontent;
		public String attachmenttitle;
		public Object businessKey;
		public String cgformField;
		public String cgformId;
		public String cgformName;
		public long createdate;
		public String extend;
		public String id;
		public Object note;
		public String realpath;
		public Object subclassname;
		public Object swfpath;
		public Object userId;
	}
}
