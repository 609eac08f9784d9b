/* Stand-in for the Facebook SDK's settings fetch, which the build does not include: only the callback type the app's tables name. */
package com.facebook.internal;

public class g {
    /** Told when the app's settings have been fetched. */
    public interface b_2 {
        void onSuccess();
    }
}
