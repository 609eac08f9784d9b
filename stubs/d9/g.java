/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package d9;

/** ConfigGetParameterHandler's static part: a = the container a cache holds, or null. */
public final class g {
    public static e_2 a(ConfigCache cache) {
        return cache.get();
    }
}
