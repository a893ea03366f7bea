package com.galbeno.tenderee_zdj.entity;

/**
 * Holds one expert record plus the review reason and status text. The expert's fields, including
 * sex and ID type, are kept as plain strings.
 */
public class TBExpertEntity extends Entity{
	public String reason; //原因
	public String showStatus;
	
	public TBExpertPage tBExpertPage;
	public class TBExpertPage{
			public String name;
			public String id;
			public String sex; // 性别
			public String idcardType;// 证件类型
			public String copyIdcardNo;// 证件照
			public String telephone;// 联系电话
			public String type; // 专家类型
			public String title; // 专业职称
			public String product; // 专业产品
			public String company; // 所在单位名称 
	}
}
