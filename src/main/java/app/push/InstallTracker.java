/*
 * Builds and logs one install event from referrer UTM parameters, the advertising ID and the raw
 * referrer. The static fields hold the referrer data until the ID is known.
 */
package app.push;

import android.content.Context;

import java.util.Map;

import com.bralerix.event.app.EventLogger;

public final class InstallTracker {

    public static String referrer;
    public static Map<String, String> referrerParams;

    /**
     * referrerParams must not be null; a missing key yields null, and that null is stored in the
     * bundle unchanged.
     */
    public static void sendInstallEvent(Context context, String referrer, Map<String, String> referrerParams, String gaid) {
        EventLogger.EventBundle eventBundle = new EventLogger.EventBundle();
        // The utm_content value is logged under theme_source_pkg, not under its own key.
        String themeSourcePkg = referrerParams.get("utm_content");
        eventBundle.values.putString("theme_source_pkg", themeSourcePkg);

        String utmSource = referrerParams.get("utm_source");
        eventBundle.values.putString("utm_source", utmSource);

        String utmCampaign = referrerParams.get("utm_campaign");
        eventBundle.values.putString("utm_campaign", utmCampaign);

        eventBundle.values.putString("nu_gaid", gaid);
        eventBundle.values.putString("refer", referrer);

        EventLogger.logEvent("keyboard_install", "event", "show", eventBundle);
    }
}
