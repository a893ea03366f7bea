package com.galbeno.tenderee_zdj.entity;

import java.util.List;

/**
 * Groups the signup, its project time rule, the user's packages, attachments and the approval
 * steps.
 */
public class SignupAuditDetailEntity {
	public String showStatus;// 流程阶段
	public String reason; // 审批原因说明
	public String signupAuditUser;
	public List<TBProcessReasonVo> processReasonList;
	
	public List<CgUploadEntitys> attachrealid;
	
	public TBSignupEntity tBSignup;
	/**
	 * Non-static inner classes here need an enclosing SignupAuditDetailEntity when created with
	 * new.
	 */
	public class TBSignupEntity{
		public String id;//主键id
		public String suppliername;//供应商名称
		public String linker;//负责人
		public String linkerTel;//负责人电话
		public String email;//邮箱
		public String idcard;
		public String auditstatus;
	}
	
	public TBProjectRuleEntity tBProjectRule;
	public class TBProjectRuleEntity{
		public String id;//主键id
		public String projectId;//项目id
		public String packid;//包id
		public String stageid;//阶段id
		/**
		 * The only time here held as a long. The sibling dates are text, so they cannot be
		 * compared with it without parsing.
		 */
		public long submitEndDate;//投标截止日期
		public String submitStartDate;//投标开始日期
		public String effectEndDate;//报名截止日期
		public String effectStartDate;//报名开始日期
		public String openBidStartDate;//开标时间
		public String docSaleStartTime;//文件出售开始时间
		public String docSaleEndTime;//文件出售结束时间
		public String docDownloadStartTime;//文件下载开始日期
		public String docDownloadEndTime;//文件下载结束日期
		public String answerQuestionsEndDate;//答疑截止时间
		public String effectiveState;//项目状态
		public String economicOpenStartTime;//经济开标开始时间
		public String technicalOpenBidStartDate;//技术开标开始时间
		public String evaluateStartDate;//评标开始时间
		public String planSendDate;//计划发布日期
	}
	
	public List<TBProjectPackageEntity> userProjectPackList;

	/**
	 * Same fields as ProjectParentEntity.TBProjectPackageEntity, but a distinct type. Values do
	 * not convert between the two, and a field edit must be made in both.
	 */
	public class TBProjectPackageEntity {
		public String id; // 主键
		public String packName; // 包名称
		public String purcategoryIds; // 包采购品目IDS
		public String purcategoryNames; // 包采购品目Names
		public String packNo; // 包编号
		public String filePrice; // 文件价格
		public String postPrice; // 邮寄价格
		public String stageid; // 阶段id（筛选时用，二级筛选）
		/**
		 * These counts are int and read 0 when unset, while the fields around them are text.
		 */
		public int invitationCount;
		public int bulletinCount;
		public String packNumber;
		public String tenderid; // 项目ID
		public String tenderNo; // 项目编号
		public String createTime; // 创建时间
		public String createUser; // 创建人
		public String status; // 状态
		public String projectStatus; // 项目采购状态:立项、采购中、定标、履约、归档
		public String bulletinId; // 公告ID
		public String isAssociationSignup; // 项目相关是否匹配0未匹配,1已匹配，2不需要匹配
		public String level; // 标段级别 默认0 ，
								// 1情况是流转到评审阶段的不同包，2情况编制阶段分的标段
		public String orderlevel;
		public String acceptMargin; // 该投标包的投标保证金额度(和项目对应，项目设置保证金之后，基于系统设置默认新增相关保证金）
		public String marginAmount; // 递交保证金的额度（供应商缴纳保证金的金额）
		public String isPack; // 包是否有效,0是有效,1是无效
		public String maxLimitPrice; // 最高限价
		public String contractBudget; // 合同预算
		/** 框架 协议机构状态 0开启 1关闭 **/
		public String frameAgreementStatus;
		/** 是否在线开售0:线上开售1:线下开售 **/
		public String isSaleOnline;
		/** 是否按项目收取文件费0:包;1:项目 **/
		public String isSaleDocByProject;
		/** 是否收取投标文件费： 0 否 1 是 **/
		public String isSaleDocFee;
		/** 包上传状态 **/
		public String uploadStatus;
		/** 分包阶段类型 （电子化 0或者1）多阶段时，阶段不同，需要保存包的类型 **/
		public String packstageType;
		/* 是否是渠道商提交的包 0否 1是 */
		public String ismadeflag;
		/* 包选中状态 0 否， 1.是 */
		public String selected;
		/* 关联源项目信息Id（取出项目证书也好，项目编号也好，关联的源ID） */
		public String sourcePackId;
		// 对应包的评标办法Id
		public String cbSelected;
	}
}
