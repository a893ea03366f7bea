/*
 * Event carrying a year as a string, taken from the constructor argument and kept in a public
 * field.
 */
package com.galbeno.tenderee_zdj.event;

public class YearChangeEvent {

    public String mYear;

    public YearChangeEvent(String year) {
        mYear = year;
    }
}
