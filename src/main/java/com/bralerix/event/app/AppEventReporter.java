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

    /** An event's extra values. */
    public static class Extra {
        public final Bundle bundle = new Bundle();
    }
}
