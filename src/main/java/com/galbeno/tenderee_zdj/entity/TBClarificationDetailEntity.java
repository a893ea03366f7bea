package com.galbeno.tenderee_zdj.entity;

import java.util.List;

/**
 * Holds a clarification's attachments, its process-reason history, one question record and one
 * record naming its pack and department. The nested types are non-static inner classes.
 */
public class TBClarificationDetailEntity {
	public List<CgUploadEntitys> attachment;
	public List<TBProcessReasonVo> processReasonList;

	public TBClarificationQuestionEntity tBClarificationQuestion;

	public class TBClarificationQuestionEntity {
		public String describe; // 答疑描述

		public String questionDescribe;// 疑问问题
	}

	public TBClarificationEntity tbClrification;
	public class TBClarificationEntity{
		public String packname; // 标段名称
		public String createDepartName; // 创建部门名称
		public String packNo; // 包编号
	}
}
