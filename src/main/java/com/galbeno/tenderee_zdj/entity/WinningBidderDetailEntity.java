/*
 * Holds the detail data of a winning bidder record: project identity, per-pack bid information and
 * per-department pack information with files, suppliers and audit results. It also carries process
 * reasons, a permission map and status strings. All nested classes are non-static inner classes
 * that need an enclosing instance.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WinningBidderDetailEntity {
    public String tenderNo;
    public String tenderName;
    public String tenderType;
    public List<PackInfo> packBidInfos;
    public List<MobileDepartPackInfo> mobileDepartPackInfos;
    public List<TBProcessReasonVo> processReasonList;
    public Map<String , String> permissionStatusMap;
    public String information;
    public String online;
    public String reason;
    public String showStatus;

    public class PackInfo{
        public String packNo;
        public int bidNum;
        /**
         * packMatter is declared as a concrete ArrayList of a type nested in
         * SubjectMatterListDetaEntity, so only an ArrayList, not just any List, can be assigned to
         * it.
         */
        public ArrayList<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity> packMatter;
        public List<CgUploadEntitys> cgUploadFiles;
    }

    public class MobileDepartPackInfo{
        public List<CgUploadEntitys> descriptionFile;
        public List<CgUploadEntitys> calibrationReport;
        public List<CgUploadEntitys> calibrationAuditOpinion;
        public String title;
        public String deaprtName;
        public String jump;
        /**
         * online appears both here and on the outer class as two separate strings, and nothing
         * ties their values together.
         */
        public String online;
        public String authorityLevel;
        public List<MobilePackSupplierInfo> packSupplierInfoList;
        public List<MobileAuditResult> mobileAuditResults;
    }

    public class MobilePackFile{
        public String packNo;
        public List<CgUploadEntitys> cgUploadFiles;
    }

    public class MobileAuditResult{
        public String content;
        public String createtime;
        public String oper;
        public String realname;
    }

    public class MobilePackSupplierInfo{
        public String packNo;
        public String supplierNameArr;
    }
}
