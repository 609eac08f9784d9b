/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package c9;

import java.util.Set;

/** ConfigUpdate. */
public abstract class b_2 {
    public abstract Set<String> getUpdatedKeys();
}
