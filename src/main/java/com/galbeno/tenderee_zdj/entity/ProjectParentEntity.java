package com.galbeno.tenderee_zdj.entity;

/**
 * Holds no state of its own and only groups the two inner classes.
 */
public class ProjectParentEntity {
	/**
	 * Non-static inner class, so new needs an enclosing ProjectParentEntity.
	 * SignupAuditDetailEntity repeats these fields in a separate type, so an edit here does not
	 * carry over.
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
		 * These counts are int and read 0 when unset, unlike the String fields beside them.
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

	/**
	 * Also non-static, so it needs an enclosing instance in the same way.
	 */
	public class TBTenderProjectEntity {
		public String tendername;
		public String tendermethod;
		public String tenderno;
	}
}
