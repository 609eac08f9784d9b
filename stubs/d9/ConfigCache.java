/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package d9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** ConfigCacheClient: holds one container in memory; c = put. */
public final class ConfigCache {
    private volatile e_2 container;

    public Task<e_2> c(e_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    e_2 get() {
        return container;
    }
}
