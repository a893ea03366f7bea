/*
 * Event pairing an integer type code with a project code string; the constants 101, 102 and 103
 * name the wait-sign, wait-pay and Q&A types.
 */
package com.galbeno.tenderee_zdj.event;

public class Project2SubEvent {
    //等待签约
    public static final int EVENT_PROJECT2_WATI_SIGN = 101;
    //等待缴费
    public static final int EVENT_PROJECT2_WATI_PAY = 102;
    //标后问答
    public static final int EVENT_PROJECT2_WATI_QA = 103;

    public String mProjectCode;//递交项目code
    public int mType;//类型

    /**
     * Arguments come type first, then project code.
     */
    public Project2SubEvent(int type, String projectCode) {
        mProjectCode = projectCode;
        mType = type;
    }
}
