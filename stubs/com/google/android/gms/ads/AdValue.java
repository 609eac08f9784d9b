/* Stand-in for Google Mobile Ads SDK (AdMob), which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls MobileAds.setLoadError. */
package com.google.android.gms.ads;

public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
