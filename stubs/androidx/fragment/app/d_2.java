/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package androidx.fragment.app;

import java.util.function.BiConsumer;

/** Remote Config's runnable lambdas; tag 9 = hand an activated key and its container to a read listener. */
public final class d_2 implements Runnable {
    private final Object target;
    private final Object first;
    private final Object second;
    private final int tag;

    public d_2(Object target, Object first, Object second, int tag) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (tag) {
            case 9:
            default:
                ((BiConsumer<Object, Object>) target).accept(first, second);
                break;
        }
    }
}
