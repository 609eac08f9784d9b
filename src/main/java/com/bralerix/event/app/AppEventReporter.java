package com.bralerix.event.app;

import android.content.Context;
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

    public static void report(Context context, String category, String action, String label) {
        EventTracker.trackEvent(category, action, label, null);
    }

    /** Reports an event with one named value, e.g. a setting and what it was switched to. */
    public static void reportItem(String category, String action, String label, String name, String value) {
        Extra extra = new Extra();
        extra.bundle.putString(name, value);
        report(category, action, label, extra);
    }

    /** An event's extra values. */
    public static class Extra {
        public final Bundle bundle = new Bundle();
    }
}
