package nativeads;

import adbase.NativeAdBase;

/** A native ad slot filled by AdMob. */
public class AdmobNativeAd extends NativeAdBase {
    public AdmobNativeAd(String oid, String unitId) {
        super(oid, unitId);
    }
}
