package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and its inner classes are too. A whole instance serializes only if the attachment
 * list elements are serializable as well.
 */
public class TaskPlanSummaryPlanEntity implements Serializable{
	/**
	 * Changing this value makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/** 审核理由 **/
	public String reason;
	/** 流程阶段 **/
	public String showStatus;
	/** 流程阶段 **/
	public String programAndSecond;
	// 流程审核阶段
	public List<TBProcessReasonVo> processReasonList;
	// 附件
	public List<CgUploadEntitys> attachment;
	// 程序编制 -> 项目规划
	public List<CgUploadEntitys> programPlanContent;

	/* 中标通知 新增 领取状态（0，1） pickStatus 领取状态(1领取中0未领取) */
	public String pickStatus;
	/* 中标通知 新增 处理状态（0，1） alreadyStatus 处理状态(1已处理0未处理) */
	public String alreadyStatus;

	public TBProgramPlanEntity tBProgramPlan;

	public List<TaskPlanEntity> taskPlan;

	public class TBProgramPlanEntity implements Serializable{
		/** 程序编制部门 **/
		public String createDepartName;
		/** 明细总条数 **/
		public String detailNum;
		/** 设备预算 **/
		public String equipmentBudget;
		/** 设备类型（种数 ） **/
		public String equipmentCount;
		/** 程序编制单号 **/
		public String planNo;
		/** 程序编制年份 **/
		public String planYear;
		/** 程序编制季度 */
		public String planQuarter;
		/** 用品预算 **/
		public String suppliesBudget;
		/** 用品类型（种数） **/
		public String suppliesCount;
		/** 总预算 **/
		public String totalBudget;
		/**
		 * 程序或项目 0或者1
		 */
		public String planType;
	}

	public class TaskPlanEntity implements Serializable{
		/** 部门 **/
		public String createDepartName;
		/** 设备名称 **/
		public String deviceName;
		/** 产品名称 **/
		public String productName;
		/** 大仪器（0小仪器或1大仪器） **/
		public String largeEquipment;
		/** 采购目录 **/
		public String purchaseCatalog;
		/** 采购类型 **/
		public String purchaseType;
		/** 总预算 **/
		public String totalBudget;
		/** 单价 **/
		public String unitBudget;
	}

	public class SummaryPlanEntity implements Serializable {
		/** 编号 **/
		public String planNo;
		/** 季度 **/
		public String planQuarter;
		/** 类型 **/
		public String planType;
		/** 总预算 **/
		public String totalBudget;
		public String planYear;
		public String detailNum;
	}

	public SummaryPlanEntity summaryPlan;

	/**
	 * Holds Results rows directly rather than the paged EquipmentOrMaterial wrapper.
	 */
	public List<Results> equipmentOrMaterial;

	/**
	 * Static nested paging wrapper. total, page, pages and rows are text and need parsing before
	 * use.
	 */
	public static class EquipmentOrMaterial {
		public String total;
		public String page;
		public String pages;
		public String rows;
		public List<Results> results;
	}

	/**
	 * Non-static inner class, so each row holds a reference to its enclosing entity, and
	 * serializing a row also writes that entity.
	 */
	public class Results implements Serializable {
		/** 审核状态 **/
		public String approval;
		/** 委托 **/
		public String authorizationDelegation;
		/** 部门 **/
		public String createDepartName;
		/** 设备名称 **/
		public String deviceName;
		/** 大仪器（0小仪器或1大仪器） **/
		public String largeEquipment;
		/** 网上监督 **/
		public String onlineSupervision;
		/** 人员参与 **/
		public String personnelParticipate;
		/** 产品名称 **/
		public String productName;
		/** 采购目录 **/
		public String purchaseCatalog;
		/** 采购类型 **/
		public String purchaseType;
		/** 总预算 **/
		public String totalBudget;
		/** 单价 **/
		public String unitBudget;
		/** 履行合同方式 **/
		public String purchaseEntity;

		public String additionalApproval;
	}
}
