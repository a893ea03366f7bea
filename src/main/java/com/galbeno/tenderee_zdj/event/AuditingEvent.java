/*
 * Event holding one integer type code; the constants TYPE_SIGNUP and TYPE_PAY give two predefined
 * values.
 */
package com.galbeno.tenderee_zdj.event;

public class AuditingEvent {
    public static final int TYPE_SIGNUP = 201;
    public static final int TYPE_PAY = 202;

    public int mType;

    public AuditingEvent(int type) {
        mType = type;
    }
}
