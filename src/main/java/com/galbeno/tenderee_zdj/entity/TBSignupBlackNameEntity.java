package com.galbeno.tenderee_zdj.entity;

import java.util.List;

/**
 * Holds a blacklist case: review reason and status, process-reason history, attachments and two
 * fields of the same nested blacklist record type.
 */
public class TBSignupBlackNameEntity extends Entity{
	
	public String reason;
	public String showStatus;
	
	public List<TBProcessReasonVo> processReasonList;
	
	public List<CgUploadEntitys> accessory; //附件

	public TBSignupBlackName tBSignupBlackName;
	public class TBSignupBlackName{
		/** 供应商名称/**/
		public String supplierName;
		/** 提交中供应商名称/**/
		public String vendorsInstitutionsName;
		/** 处理意见 **/
		public String punishIdea;
		/** 处理时间 **/
		public String punishTime;
		/** 冻结原因 **/
		public String freezingReasons;
		/** 备注 **/
		public String remarks;
		/** 备注 **/
		public String cancelRemarks;
		/** 附件名称 **/
		public String blackNameAccessory;
	}
	
	/**
	 * Shares the TBSignupBlackName type with tBSignupBlackName, so either field can carry the same
	 * set of supplier, punishment and remark values.
	 */
	public TBSignupBlackName tsDepartDeclarationEntity;

}
