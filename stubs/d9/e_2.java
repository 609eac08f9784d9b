/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package d9;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/** ConfigContainer; b = the config values. */
public final class e_2 {
    /** The fetch time that marks the in-app defaults. */
    public static final Date g = new Date(0L);

    public final JSONObject b;
    public final Date fetchTime;

    public e_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersion) {
        b = configs;
        this.fetchTime = fetchTime;
    }
}
