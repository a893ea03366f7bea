/*
 * Event carrying an integer type; the default of 0 is always replaced, since the only constructor
 * assigns its argument.
 */
package com.galbeno.tenderee_zdj.event;

/**
 * 刷新用户信息
 */
public class UserInfoEvent {
    public int type = 0;

    public UserInfoEvent(int type) {
        this.type = type;
    }
}
