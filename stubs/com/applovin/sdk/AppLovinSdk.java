/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(Object configuration);
    }

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static MaxError loadError;

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) listener.onSdkInitialized(null);
    }

    /** Test hook of this stand-in: every later load fails with this code and message (null message: loads succeed). */
    public static void setLoadError(int code, String message) {
        loadError = message == null ? null : error(code, message);
    }

    public static MaxError loadError() {
        return loadError;
    }

    public static MaxError error(final int code, final String message) {
        return new MaxError() {
            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        };
    }

    /** A served ad: the stand-in's ads come from no mediated network and earn nothing. */
    public static MaxAd newAd(final String adUnitId, final MaxAdFormat format) {
        return new MaxAd() {
            public String getAdUnitId() {
                return adUnitId;
            }

            public MaxAdFormat getFormat() {
                return format;
            }

            public String getNetworkName() {
                return "AppLovin";
            }

            public double getRevenue() {
                return 0.0;
            }
        };
    }
}
