/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.sdk.utils;

import android.util.Log;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class m_2 {
    public static void D(AppLovinAdVideoPlaybackListener arg0, AppLovinAd arg1) {
        Log.d("AppLovinSdk", "D: " + arg0 + " " + arg1);
    }
    public static void F(AppLovinAdDisplayListener arg0, AppLovinAd arg1) {
        Log.d("AppLovinSdk", "F: " + arg0 + " " + arg1);
    }
    public static void j(AppLovinAdClickListener arg0, AppLovinAd arg1) {
        Log.d("AppLovinSdk", "j: " + arg0 + " " + arg1);
    }
    public static void r(AppLovinAdViewEventListener arg0, AppLovinAd arg1, AppLovinAdView arg2, AppLovinAdViewDisplayErrorCode arg3) {
        Log.d("AppLovinSdk", "r: " + arg0 + " " + arg1 + " " + arg2 + " " + arg3);
    }
}
