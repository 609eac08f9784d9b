package bd;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** A rewarded AdMob ad and the oid its revenue is reported under ([name], else [defaultName]). */
public final class RewardedAdTracker {
    public final String defaultName;
    public String name;
    public RewardedAd rewardedAd;

    public RewardedAdTracker(String defaultName) {
        this.defaultName = defaultName;
    }
}
