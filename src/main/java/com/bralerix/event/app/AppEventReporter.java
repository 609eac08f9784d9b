package com.bralerix.event.app;

import android.os.Bundle;

import track.EventTracker;

/** Reports the store's labelled events (category, action, label) with their extra values. */
public final class AppEventReporter {
    public static String logTag = "AppEventReporter";

    private AppEventReporter() {
    }

    public static void report(String category, String action, String label, Extra extra) {
        EventTracker.trackEvent(category, action, label, extra == null ? null : extra.bundle);
    }

    /** Reports an event with its value, which goes in as the extra "value" when given. */
    public static void reportWithValue(String category, String action, String label, String value, Extra extra) {
        Extra values = extra == null ? new Extra() : extra;
        if (value != null) {
            values.bundle.putString("value", value);
        }
        report(category, action, label, values);
    }

    /** An event's extra values. */
    public static class Extra {
        public final Bundle bundle = new Bundle();
    }
}
