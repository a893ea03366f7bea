package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of negotiation records, one per supplier, with count, opinion, name and contact
 * kept as strings.
 */
public class SupplierItemEntity {

	public List<SupplierDetailsEntity> list;

	public class SupplierDetailsEntity implements Serializable {
		public String negRecordTotal;// 谈判次数
		public String opinion;// 谈判意见
		public String suplierName;// 供应商名称
		public String linker;// 联系人
		public String negRecordFile;
	}
}
