/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package d9;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/** ConfigGetParameterHandler: a = listeners of activated reads, b = their executor, c = activated cache, d = defaults cache. */
public final class GetParameterHandler {
    public final Set<BiConsumer<String, e_2>> a = Collections.synchronizedSet(new HashSet<>());
    public final Executor b;
    public final ConfigCache c;
    public final ConfigCache d;

    public GetParameterHandler(Executor executor, ConfigCache activated, ConfigCache defaults) {
        b = executor;
        c = activated;
        d = defaults;
    }
}
