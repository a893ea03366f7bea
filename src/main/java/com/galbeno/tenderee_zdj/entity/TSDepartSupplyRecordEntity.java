package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contract amount and dates are text. Each _begin and _end pair sits beside its value field as the
 * range bounds.
 */
public class TSDepartSupplyRecordEntity implements Serializable{
	/** create_time 创建时间 **/
	public String createTime;
	/** 审核状态 **/
	public String auditStatus;
	/** 审核意见 **/
	public String auditOpinion;
	/** fmstaff_id 员工ID HMH810TYJ500 **/
	public String departId;
	/** departname 供应商名称 HMH810TYJ500 **/
	public String departname;
	/** 采购单位 ZHMH810TYJ500 **/
	public String purchasingUnit;
	/** 采购单位Id **/
	public String purchasingUnitId;
	/** 供货项目 **/
	public String supplyProject;
	/** 合同日期 **/
	public String contractDate;
	/** 合同金额 **/
	public String contractAmount;
	/** 产品名称 **/
	public String productName;

	/** 产品需要 JSON 格式 ZHMH810TYJ500 **/
	public String productId;
	/** contract_attr 合同附件 **/
	public String contractAttr;
	/** 数据状态 数据状态 01存草稿22正常 有效数据状态 **/
	public String dataType;

	/** 创建起始时间 **/
	public String createTime_begin;
	/** 创建结束时间 **/
	public String createTime_end;

	/** 合同日期 **/
	public String contractDate_begin;
	/** 合同日期 **/
	public String contractDate_end;

	/** 项目所在地 **/
	public String projectLocation;
	/** 买方联系人 **/
	public String buyerLinker;
	/** 合作伙伴 **/
	public String partners;
	/** 买方代表 **/
	public String buyerRepresentative;
	/**
	 * 附件合同
	 **/
	public ArrayList<CgUploadEntitys> contractCgUploadList;
	/**
	 * 创建人
	 **/
	public String createUser;
}
