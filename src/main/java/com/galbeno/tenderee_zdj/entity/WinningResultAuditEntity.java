/*
 * Holds lists of departments and users, each identified by an id with name fields, plus a business
 * message and a code type string, all as public fields with no logic.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class WinningResultAuditEntity {
    public List<MobileDepartInfo> departLis;
    public String businessMsg;
    public String codeType;
    public List<MobileUserInfo> userList;

    public class MobileDepartInfo{
        public String departName;
        public String id;
    }

    public class MobileUserInfo{
        public String realName;
        public String userName;
        public String id;

    }
}
