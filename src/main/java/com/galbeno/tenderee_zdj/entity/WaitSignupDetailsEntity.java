/*
 * Groups the details of one sign-up: a project name, pack numbers, the sign-up record and
 * attachment entries. Each sits in a non-static inner class that needs an enclosing instance, and
 * the sign-up record keeps every value, applydate included, as a string.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class WaitSignupDetailsEntity {

    public List<UserProjectPackList> userProjectPackList;
    public TenderProject tenderProject;
    public TBSignup  tBSignup;
    public List<CgUploadVoList> cgUploadVoList;


    public class UserProjectPackList{
        public String packNo;
    }

    public class TenderProject{
        public String tendername;
    }

    public class TBSignup{
        public String linkerTel;
        public String auditstatus;
        public String suppliername;
        public String email;
        public String address;
        public String linker;
        public String zipcode;
        public String applydate;
        public String idcard;
        public String id;
    }

    public class CgUploadVoList{
        public String attachmenttitle;
        public String swfpath;
        public String attachrealid;
        public String extend;
    }


}
