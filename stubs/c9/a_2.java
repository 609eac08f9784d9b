/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package c9;

import java.util.Set;

/** The ConfigUpdate that the realtime handler delivers; a = the updated keys. */
public final class a_2 extends b_2 {
    public final Set<String> a;

    public a_2(Set<String> updatedKeys) {
        a = updatedKeys;
    }

    @Override
    public Set<String> getUpdatedKeys() {
        return a;
    }
}
