package com.galbeno.tenderee_zdj.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a supplier re-entry record: a reason and status, one declaration record, a list of
 * process-reason entries and one supplier info record that carries certificate, financial and
 * supply-record lists. The nested types are non-static inner classes, so creating one directly
 * needs an enclosing instance.
 */
public class ReInSupplierDetailEntity{
	public String reason;
	public String showStatus;
	
	public TSDepartDeclarationEntity entity;
	public class TSDepartDeclarationEntity{
		public String id;
		public String departId;
		public String departName;
		public String supplierId;
		public String supplierName ;
		public String qualificationsType; 
		public String declarationTime; 
		public String remark; 
		public String auditStatus ;
		public String reason;
	}
	
	public List<TBProcessReasonVo> processReasonList;
	
	public TSDepartInfoEntity tSDepartInfoPage;
	public class TSDepartInfoEntity{
		public String id;
		public String detailedAddress;
		public String supplierType ;  
		public String supplyScope;
		public String businesslicence;
		public String entPrpt ; 
		public String departName ;
		/**
		 * These three lists are typed as concrete ArrayList rather than List, so whatever assigns
		 * them must supply that type.
		 */
		public ArrayList<TSDepartCertificateEntity> certificateList;
		public ArrayList<TSDepartFinancialSituationEntity> financialRecordList;
		public ArrayList<TSDepartSupplyRecordEntity> supplyRecordList;
	}
}
