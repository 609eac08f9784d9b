/* Stand-in for Google Mobile Ads SDK (AdMob), which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls MobileAds.setLoadError. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String adapterClassName;

    ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    /** The ad came from no mediated network, so this names the AdMob adapter itself. */
    public String getMediationAdapterClassName() {
        return adapterClassName;
    }

    static ResponseInfo admob() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }
}
