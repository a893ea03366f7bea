/*
 * Holds a list of subject-matter rows. Each row is a serializable inner class of string fields
 * such as codes, names, prices, quantities and delivery data.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.List;

public class SubjectMatterListDetaEntity extends Entity {
	public List<TBTenderProjectSubjectMatterEntity> results;

	/**
	 * As a non-static inner class, a row refers to its enclosing instance, so serializing it also
	 * writes that instance, which must itself be serializable.
	 */
	public class TBTenderProjectSubjectMatterEntity implements Serializable{
		public String id;

		/*
		 * 标的编码
		 */
		public String deviceCode;
		/*
		 * 标的名称
		 */
		public String deviceName;
		public String productName;// 产品名称
		public String specifications;// 规格型号
		public String unit;// 计量单位
		/* 单价 */
		public String unitBudget;
		/* 需求数量 */
		public String purchaseNum;
		/* 总价 */
		public String totalBudget;
		/* 交货时间 */
		public String deliveryDate;
		/* 交货地点 */
		public String deliveryAdress;

		/**
		 * Kept as text like the other amounts; no code here relates it to totalBudget.
		 */
		public String allTotalBudget;
	}
}
