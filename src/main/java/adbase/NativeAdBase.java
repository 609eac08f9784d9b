package adbase;

import adwrap.NativeAdWrapper;

/**
 * A native ad slot: the oid it is shown for, the unit it loads from, and the ad once it loaded.
 */
public class NativeAdBase {
    public final String oid;
    public final String unitId;
    public NativeAdWrapper loadedAd;

    public NativeAdBase(String oid, String unitId) {
        this.oid = oid;
        this.unitId = unitId;
    }

    public void onAdLoaded(NativeAdWrapper ad) {
        loadedAd = ad;
    }
}
