/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package com.applovin.exoplayer2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import d9.e_2;

/** q = the continuation that ends the defaults write with no result. */
public final class a0_2 {
    public static final SuccessContinuation<e_2, Void> q = result -> Tasks.forResult(null);
}
