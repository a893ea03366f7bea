package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every amount and ratio is text, so comparing years or summing figures needs parsing first.
 */
public class TSDepartFinancialSituationEntity implements Serializable{
	/** 创建时间 **/
	public String createTime;
	/** 审核状态 **/
	public String auditStatus;
	/** 审核意见 **/
	public String auditOpinion;
	/** fmstaff_id 员工账号HMH810TZAGD63 **/
	public String departId;
	/** departname 供应商账号HMH810TZAGEN1 **/
	public String departname;
	/** 年度 **/
	public String year;
	/** 总资产 **/
	public String totalAssets;
	/** 流动资产总额 **/
	public String totalCurrentAssets;
	/** 负债总额 **/
	public String totalLiabilities;
	/** 流动负债总额 **/
	public String totalCurrentLiabilities;
	/** 营业收入 **/
	public String businessIncome;
	/** 利润总额 **/
	public String totalProfit;
	/** 净利润 **/
	public String netProfit;
	/** 资产负债率 **/
	public String assetLiabilityRatio;
	/** 流动比率 **/
	public String flowRate;
	/** audit_report_attr 审计报告附件 ZHMH810TZAGD63 **/
	public String auditReportAttr;
	/** 数据状态 数据状态 01存草稿22正常 有效数据状态 **/
	public String dataType;
	/** 创建起始时间 **/
	public String createTime_begin;
	/** 创建结束时间 **/
	public String createTime_end;

	/**
	 * Attachment list for the audit report, kept apart from the auditReportAttr text field.
	 */
	public ArrayList<CgUploadEntitys> auditReportCgUploadList;

}
