package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class SignupRecordEntity {
	

	public List<SignupRecordSubEntity> signUpList;

	/**
	 * One signup record. Every amount, fee and status is held as text, so arithmetic or numeric
	 * checks need parsing first.
	 */
	public class SignupRecordSubEntity {
		public String projectNo;
		public String projectName;
		public String paydocid;
		public String linker;
		public String createUser;
		public String supplierName;
		public String docStatus;// 是否申请抵扣0不申请1申请 默认为0
		public String status; // 报名是否成功1成功null或不是1则失败
		public String payableAmount; // 应缴纳费用=文件金额+邮寄金额
		public String phaseType;// 分包阶段类别
		public String packNos;// 包编号
		public String tendermethod; // 招标方式
		public String realname;
		public String tBBulletinId;// 公告主键ID
		public String manager; // 授权代理人
		public String paytype; // 付款方式1线下缴纳2在线支付
		public String idcard; // 身份证号、社会信用代码
		public String linkerTel; // 负责人电话
		public String regcapital;// 注册资本
		public String corporation; // 法定代表
		public String auditstatus; // 审核状态(1重新提交报名，2提交报名解释，3报名通过)
		public String allowMakeup; // 是否允许补交0不允许补交，1允许补交，2允许补交材料3不允许补交
		public String allowSignup;
		public String billingStatus;
		/**
		 * paystatus, auditstatus and allowMakeup are compared as text codes, so "3" and 3 are not
		 * interchangeable.
		 */
		public String paystatus; // 支付状态（缴纳-1，部分缴纳-2，已缴纳-3）
		public String postAmount;// 邮寄金额
		public String rendertime;// 报名时间
		public String address; // 地址
		public String applydate;
		/**
		 * id and peid both carry a signup-id comment. They are separate fields, and nothing here
		 * keeps them equal.
		 */
		public String id;// 报名ID
		public String zipcode; // 邮编
		public String sendAppStatus;// 报名信息推送状态（0：未推送）
		public String email; // 邮箱
		public String tenderno;
		public String invitid; // 项目ID
		public String agentName;
		public String agentLinkerName; // 代理人联系人
		public String docAmount;// 文件费
		public String supplyerid; // 供应商主键ID
		public String amount; // 实际缴纳费用
		public String hasPayAmount; // 已付款费用
		public String agentLinkerTel; // 代理人联系人电话
		public String tenderid;
		public String agentid;
		public String telephone;
		public String qualificationMethod; // 资质比对方法（0不匹配，1自动匹配，2手动匹配，3等待匹配,4人工匹配）

		public String packid;// 包ID
		public String extrafee;// 额外费用
		public String auditRes;// 审核说明
		public String packNames; // 投标包名称
		public String tendername; // 项目名称
		public String peid; // 报名ID
	}
}
