/*
 * Holds project file data: upload lists grouped by field name, and a list of TenderProcfileList
 * records. Each upload reaches its creating Tsuser through the tsuser field, and that user record
 * in turn reaches its current department and role. Every nested type is a non-static inner class,
 * so constructing one needs an enclosing ProjectFileEntity. The class is Deprecated, and none of
 * its types implements Serializable.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

@Deprecated
public class ProjectFileEntity {

    public List<CgUploadVoList> cgUploadVoList;
    public List<TenderProcfileList> tenderProcfileList;

    public class CgUploadVoList {
        public String fieldName;

        /**
         * Inside this class the name CgUploadEntitys resolves to the inner class declared below,
         * not to any same-named type elsewhere in the package.
         */
        public List<CgUploadEntitys> cgUploadEntitys;
    }

    public class TenderProcfileList {
        public String mailingInstructions;
        /**
         * filePrice and postPrice are doubles here, while PakList in ProjectDetailsEntity holds
         * fields of the same names as Strings.
         */
        public double filePrice;
        public String tenderid;
        public double postPrice;
        public String memeo;
        /**
         * createTime is a long and reads 0 when unset.
         */
        public long createTime;
        public String purfileid;
        public String creuser;
        public String pushStatus;
        public String tenderno;
        public String id;
        public String useStatus;
        public String tendername;
        public String purfileSourceFile;
        public String filename;
        public String isSaleDocFee;
        public String datasource;
        public String auditStatus;
        public String attrationid;
        public String packNames;
        public String phaseType;
    }

    public class CurrentDepart {
        /**
         * address :
         * createDate :
         * departname :
         * description :
         * fax :
         * id :
         * mobile :
         * orgCode :
         * orgLogo :
         * orgType :
         * realName :
         * tempDepart :
         * tsdeparts : []
         * tspdepart :
         */

        public String address;
        public String createDate;
        public String departname;
        public String description;
        public String fax;
        public String id;
        public String mobile;
        public String orgCode;
        public String orgLogo;
        public String orgType;
        public String realName;
        public String tempDepart;
        public String tspdepart;
        /**
         * tsdeparts is a list of Strings, shown as an empty array in the sample, while tspdepart
         * is a single String.
         */
        public List<String> tsdeparts;
    }

    public class CurrentRol {
        /**
         * createBy :
         * createDate :
         * createName :
         * id :
         * roleCode :
         * roleName :
         * updateBy :
         * updateDate :
         * updateName :
         */

        public String createBy;
        public String createDate;
        public String createName;
        public String id;
        public String roleCode;
        public String roleName;
        public String updateBy;
        public String updateDate;
        public String updateName;
    }

    public class Tsuser {

        /**
         * accessToken, password and cebpassword are plain Strings kept beside the profile data;
         * createDate and updateDate are longs, and status is an int that defaults to 0.
         */
        public String accessToken;
        public String activitiSync;
        public String browser;
        public String cebpassword;
        public String createBy;
        public long createDate;
        public String createName;
        /**
         * currentDepart and currentRol link to the inner CurrentDepart and CurrentRol records,
         * each made only of String fields.
         */
        public CurrentDepart currentDepart;
        public CurrentRol currentRol;
        public String customerType;
        public String departName;
        public String departid;
        public String email;
        public String employeeId;
        public String id;
        public String logo;
        public String mobilePhone;
        public String officePhone;
        public String orgLogo;
        public String password;
        public String realName;
        public String signature;
        public String signatureFile;
        public int status;
        public String updateBy;
        public long updateDate;
        public String updateName;
        public String userKey;
        public String userName;
    }

    public class CgUploadEntitys {

        public String attachmentcontent;
        public String attachmenttitle;
        public String businessKey;
        public String cgformField;
        public String cgformId;
        public String cgformName;
        /**
         * createdate is a long, unlike the String createDate fields on CurrentDepart and
         * CurrentRol.
         */
        public long createdate;
        public String extend;
        public String id;
        public String note;
        public String realpath;
        public String subclassname;
        public String swfpath;
        /**
         * tsuser links each upload to its Tsuser record, which in turn reaches the department and
         * role records.
         */
        public Tsuser tsuser;
    }
}
