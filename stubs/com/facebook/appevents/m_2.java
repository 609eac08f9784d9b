/* Stand-in for the Facebook SDK's app-event logger, which the build does not include: events are only logged. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class m_2 {
    public static final Companion c = new Companion();

    private final String applicationId;

    public m_2(Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    public m_2(String applicationId, String accessToken) {
        this.applicationId = applicationId;
    }

    public void a(String eventName, Bundle parameters) {
        b(eventName, null, parameters, false, null);
    }

    public void b(String eventName, Double valueToSum, Bundle parameters, boolean implicit, String sessionId) {
        Log.d("AppEvents", applicationId + " " + eventName + " " + valueToSum + " " + parameters + " " + sessionId);
    }

    public static final class Companion {
        /** The SDK's flush-behaviour lookup: the stand-in queues nothing, so there is none to read. */
        public void b() {
        }
    }
}
