package com.galbeno.tenderee_zdj.entity;

import java.util.List;

/**
 * Holds a failed-bulletin record: reason and status, the selected packs, process-reason history,
 * two attachment lists, one project name and one bulletin record. All nested types are non-static
 * inner classes.
 */
public class TBFailBulletinDetailEntity {

	 public String reason;
	 public String showStatus;
	 public List<PkgInfo> selectPackList;
	 
	 public class PkgInfo{
		 public String packName;
		 public String tenderNo;
		 public String packNo;
	 }
	 
	 public List<TBProcessReasonVo> processReasonList;
	 /**
	  * Shares its element type with bulletinFailFiles below, but the two are separate lists that
	  * are assigned independently.
	  */
	 public List<CgUploadEntitys> attachment;
	 public List<CgUploadEntitys> bulletinFailFiles; //流标附件
	 
	 public TBTenderProjectEntity projectEnity;
	 public class TBTenderProjectEntity{
		 public String tendername;
	 }
	 
	 
	 public TBBulletinEntity tBBulletinPage;
	 public class TBBulletinEntity{
		 public String id;
		 /**
		  *   标题
		  */
		 public String title;
		 /**
		  * 公告类型
		  */
		 public String bulletinType;
		 /**
		  *   公告发布开始时间 默认为 1
		  */
		 public long effectStartDate = 1;
		 /**
		  *   公告发布结束时间 默认为 1
		  */
		 public long effectEndDate = 1;
	 }
}
