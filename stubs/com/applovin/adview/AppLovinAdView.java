/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view; only passed through by the app's callback tables. */
public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
