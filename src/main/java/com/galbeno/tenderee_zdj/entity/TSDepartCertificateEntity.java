package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * validityEndTime and issuingTime are long, while createTime and its range bounds are text, so the
 * two kinds of time need separate handling.
 */
public class TSDepartCertificateEntity implements Serializable{
	/** 创建时间 **/
	public String createTime;
	/** 审核状态 **/
	public String auditStatus;
	/** 审核意见 **/
	public String auditOpinion;
	/** certificate_type 证书类型 ZHMH810TZAGD63 **/
	public String certificateType;
	/** certificate_nam 证书名称 ZHMH810TZAGD63 **/
	public String certificateName;
	/** certificate_no 证书编号 ZHMH810TZAGD63 **/
	public String certificateNo;
	/** validity_end_time 有效日期 ZHMH810TZAGD63 **/
	public long validityEndTime;
	/** certificate_attr 证书附件 ZHMH810TZAGD63 **/
	public String certificateAttr;
	/** Fmstaff_id 员工ID HMH810TZAGEN1 **/
	public String departId;
	/** Departname 供应商名称 ZHMH810TZAGEN1 **/
	public String departname;
	/** 数据状态 数据状态 01存草稿22正常 有效数据状态 **/
	public String dataType;
	/** 创建人名称 **/
	public String createUser;
	/** 颁发单位 **/
	public String issuingUnit;
	/** 颁发时间 **/
	public long issuingTime;
	/** 奖项级别 **/
	public String awardLevel;
	/** 证书资质附件 **/
	public ArrayList<CgUploadEntitys> certificateCgUploadList;
	/** 创建起始时间 **/
	public String createTime_begin;
	/** 创建结束时间 **/
	public String createTime_end;
	/**长期有效**/
	public String longTerm;
	
}
