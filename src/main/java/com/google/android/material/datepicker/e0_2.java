package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** Dates in UTC, as the date picker keeps them. */
public final class e0_2 {
    private e0_2() {
    }

    /** Today at midnight, UTC. */
    public static Calendar h() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
