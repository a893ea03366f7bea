// Stand-in for the app's cosmocalendar fork: a shown month, by its first day.
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;

public class Month {

    private final Calendar mFirstDay;

    public Month(Calendar firstDay) {
        mFirstDay = firstDay;
    }

    public Calendar getFirstDay() {
        return mFirstDay;
    }
}
