/*
 * Event pairing a type code with a count, both taken from the constructor arguments.
 */
package com.galbeno.tenderee_zdj.event;

public class WaitNumEvent {

    public int mType;//类型
    public int mNum;//数量

    public WaitNumEvent(int type, int num) {
        mType = type;
        mNum = num;

    }
}
