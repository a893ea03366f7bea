/*
 * Holds a user name, a logo, two integer counts and a list of ProjectSubEntity items as public
 * fields.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class MainInfoEntity {

    /**
     * userName: "",
     * logo:"",
     * waitReadMessageAccount: "3",
     * projectVoList: [
     * 1.代办
     * {
     * proMsg: "20",
     * realaccount: 2,
     * proStatus: "2",
     * accountwin:0
     * },
     */

    public String userName;
    public String logo;
    /**
     * The sample above shows waitReadMessageAccount as the text "3", but the field is an int.
     */
    public int waitReadMessageAccount;
    public int waitHandleAccount;
    public List<ProjectSubEntity> projectVoList;
}
