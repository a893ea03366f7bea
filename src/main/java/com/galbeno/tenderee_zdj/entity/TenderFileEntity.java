/*
 * Holds a list of procurement file groups. Each group pairs one file record with three upload
 * lists, for attachments, finance confirmation documents and review files. The record mixes types:
 * postPrice and filePrice are ints, createTime is a long, and the other values, flags included,
 * are strings. Both nested types are non-static inner classes, so building them directly needs an
 * enclosing instance.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class TenderFileEntity{
	public List<TBTenderProcfileParentEntity> procfileVoList;
	
	public class TBTenderProcfileParentEntity{
		public TBTenderProcfileEntity tBTenderProcfile;
		
		public List<CgUploadEntitys> attachment;
		public List<CgUploadEntitys> purfileid; // 财务确认单据
		public List<CgUploadEntitys> review;
	}
	
	public class TBTenderProcfileEntity{
		public String id;
		public String tenderid;
		public String tendername;
		public String tenderno;
		public String packId;
		/**
		 * As primitive ints, the two prices read 0 when never set, while the string fields stay
		 * null.
		 */
		public int postPrice;
		public String packNames;
		public String packName;
		public String filename;
		public String useStatus;
		/* 档案是否可用 0 否 1是 */
		public String isMarking;
		/* 评标办法 */
		public String bidEvaluation;
		public String cgFormId_reviewRecordsFile; // 招标文件
		public String packNo;
		/* 来源文件 */
		public String purfileSourceFile;
		/* 归档标识编号 */
		public String reviewRecordsFile;
		/* 是否收取文件费用0：是1：否 */
		public String isSaleDocFee;
		/* 来源方式 1单位 2部門 */
		public String datasource;
		public int filePrice;
		/* 推送标识，1当前，0，是否推送给项目，1代表已推送 */
		public String pushStatus;
		public String auditStatus;

		/*
		 * 归档人
		 */
		public String creuser;
		/*
		 * 归档时间
		 */
		public long  createTime;
		
		// 阶段ID
		public String phaseType;
		// 邮寄说明
		public  String mailingInstructions;
		/*
		 * 订金信息ID
		 */
		public String attrationid;
		
		public String memeo;
		
		/*
		 * 合同申请单位
		 */
		public String contractCompany;
		
		/*
		 * 合同申请地址
		 */
		public String contractAddress;
		
	}
	
}
