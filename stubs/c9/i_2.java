/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package c9;

/** FirebaseRemoteConfigSettings. */
public final class i_2 {
    public final long minimumFetchIntervalInSeconds;

    public i_2(a_2 builder) {
        minimumFetchIntervalInSeconds = builder.a;
    }

    /** FirebaseRemoteConfigSettings.Builder; a = minimum fetch interval in seconds. */
    public static final class a_2 {
        public long a = 43200L;
    }
}
