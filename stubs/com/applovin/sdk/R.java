/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.sdk;

/** The SDK's resource ids that the app looks up, kept in the app's own resources. */
public final class R {
    public static final class id {
        public static final int content = com.ikeyboard.theme.aesthetic.butterfly.R.id.content;
    }
}
