/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package com.airbnb.lottie;

import java.util.concurrent.Callable;

import c9.d_2;
import c9.i_2;

/** Remote Config's task lambdas; tag 1 = apply the fetch settings. */
public final class m_2 implements Callable<Void> {
    private final Object target;
    private final Object argument;
    private final int tag;

    public m_2(Object target, Object argument, int tag) {
        this.target = target;
        this.argument = argument;
        this.tag = tag;
    }

    @Override
    public Void call() {
        switch (tag) {
            case 1:
            default:
                ((d_2) target).setConfigSettings((i_2) argument);
                return null;
        }
    }
}
