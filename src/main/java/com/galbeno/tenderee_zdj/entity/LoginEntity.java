/*
 * Holds a login result as public fields with no behavior: a single user plus lists of
 * organizations and roles. The three parts are independent, and nothing here relates a role to an
 * organization. The nested classes are static, so each can be built on its own.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class LoginEntity {

    public UserEntity user;
    public List<OrgEntity> orgList;
    public List<RoleEntity> roleList;

    public static class RoleEntity {//登陆
        /**
         * createBy :
         * alias :
         * updateDate :
         * roleName : 管理员
         * createDate : null
         * updateBy :
         * id : 1
         * roleCode : Manager
         * roleExplain :
         * roleGrade : 10
         * createName :
         * updateName :
         * status :
         */

        public String createBy;
        public String alias;
        public String updateDate;
        public String roleName;
        /**
         * The sample above shows createDate as null, but the field is a long primitive, so it
         * cannot hold null and reads 0 when unset.
         */
        public long createDate;
        public String updateBy;
        public String id;
        public String roleCode;
        public String roleExplain;
        /**
         * roleGrade is a String, so comparing grades needs parsing; as text, "10" sorts before
         * "9".
         */
        public String roleGrade;
        public String createName;
        public String updateName;
        public String status;
    }

    public static class UserEntity {//登陆
        public String email;
        public String realName;
        public String mobilePhone;
        public String logoUrl;
    }

    /**
     * OrgEntity keeps every field, dates and flags included, as a String, and creationTime has
     * separate _begin and _end companions with no link between them here.
     */
    public static class OrgEntity {//登陆

        public String shortName;
        public String businesslicence;
        public String id;
        public String orgType;
        public String orgLogo;
        public String tempDepart;
        public String organizationCode;
        public String parentdepartName;
        public String address;
        public String departname;
        public String tBprojectInfoId;
        public String parentdepartid;
        public String authorityLevel;
        public String createDate;
        public String creationTime;
        public String creationTime_begin;
        public String creationTime_end;
        public String deleteFlag;
        public String departLevel;
        public String departState;
        public String departnameForRed;
        public String description;
        public String fax;
        public String goList;
        public String mainId;
        public String mobile;
        public String orgCode;
        public String orgNature;
        public String realName;
        public String relation;
        public String relationName;
        public String relationid;
        public String supplierDeclare;
        public String theDepartment;
        public String version;
        public String whole;
    }

}
