/* Stand-in for Google Mobile Ads SDK (AdMob), which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls MobileAds.setLoadError. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
