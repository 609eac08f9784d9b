package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** Dates in UTC, as the date picker keeps them. */
public final class UtcCalendars {
    private UtcCalendars() {
    }

    /** Today at midnight, UTC. */
    public static Calendar today() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
