package adwrap;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad with the oid and unit it was loaded for, so its revenue is reported there. */
public final class NativeAdWrapper {
    public final NativeAd ad;
    public final String oid;
    public final String unitId;

    public NativeAdWrapper(NativeAd ad, String oid, String unitId) {
        this.ad = ad;
        this.oid = oid;
        this.unitId = unitId;
    }
}
