/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package d9;

/** ConfigRealtimeHandler; a_2 = the registration of an update listener. */
public final class h_2 {
    public interface a_2 {
        void remove();
    }
}
