/* Stand-in for the Singular SDK, which no registry serves: logs each event and revenue record it gets. */
package com.singular.sdk;

import android.util.Log;

import org.json.JSONObject;

public final class Singular {
    private Singular() {
    }

    public static boolean event(String name) {
        Log.i("Singular", "event " + name);
        return true;
    }

    public static boolean eventJSON(String name, JSONObject args) {
        Log.i("Singular", "event " + name + " " + args);
        return true;
    }

    public static void adRevenue(SingularAdData data) {
        Log.i("Singular", "adRevenue " + data);
    }
}
