package com.galbeno.tenderee_zdj.entity;

import java.util.List;

/**
 * Holds a clarification reply: its title and content, the tender method, the review reason and
 * status, attachments, process-reason history and the list of affected pack numbers.
 */
public class TBClarificationReplyDetailEntity{
	public List<CgUploadEntitys> attachment;
	public List<TBProcessReasonVo> processReasonList;
	public String tenderMethod; //招标方式
	public String reason;
	public String showStatus;
	
	public TBClarificationReplyEntity replyEntity;
	public class TBClarificationReplyEntity{
		public String title; // 标题
		public String content; //内容
	}
	
	public List<PkgEntity> packList;
	
	public class PkgEntity{
		public String packNo; // 包号
	}	
}
