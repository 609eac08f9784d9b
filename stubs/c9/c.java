/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package c9;

/** ConfigUpdateListener: a = onUpdate, b = onError. */
public interface c {
    void a(b_2 configUpdate);

    void b(f_2 error);
}
