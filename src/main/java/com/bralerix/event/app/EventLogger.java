package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;

import track.EventTracker;

/**
 * Reports the keyboard's labelled events (category, action, label). It remembers the page the
 * keyboard shows, which callers add to their events.
 */
public final class EventLogger {
    public static String currentPage = "";
    public static String pageName = "";

    private EventLogger() {
    }

    public static void logEvent(String category, String action, String label, EventBundle bundle) {
        EventTracker.trackEvent(category, action, label, bundle == null ? null : bundle.values);
    }

    public static void logEvent(Context context, String category, String action, String label) {
        EventTracker.trackEvent(category, action, label, null);
    }

    public static void logClick(String category, String action, String label, Params params) {
        EventTracker.trackEvent(category, action, label, params == null ? null : params.values);
    }

    /** Values of a logged event. */
    public static class EventBundle {
        public final Bundle values = new Bundle();

        public EventBundle put(String name, Object value) {
            values.putString(name, String.valueOf(value));
            return this;
        }
    }

    /** Values of a logged click. */
    public static class Params {
        public final Bundle values = new Bundle();

        public Params put(String name, Object value) {
            values.putString(name, String.valueOf(value));
            return this;
        }
    }
}
