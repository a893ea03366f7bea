/*
 * Event carrying a month as a string, taken from the constructor argument and kept in a public
 * field.
 */
package com.galbeno.tenderee_zdj.event;

public class MonthChangeEvent {

    public String mMonth;

    public MonthChangeEvent(String month) {
        mMonth = month;
    }
}
