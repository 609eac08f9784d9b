/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

/** What this stand-in's interstitial and rewarded ads share: a show reports displayed, revenue, reward, hidden. */
public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        MaxError error = AppLovinSdk.loadError();
        if (error != null) {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
            return;
        }
        loadedAd = AppLovinSdk.newAd(adUnitId, format);
        if (listener != null) listener.onAdLoaded(loadedAd);
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null) {
            if (listener != null) listener.onAdDisplayFailed(AppLovinSdk.newAd(adUnitId, format), AppLovinSdk.error(-23, "Ad not ready"));
            return;
        }
        // A shown ad is used up: the next show needs a new load.
        loadedAd = null;
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        if (listener instanceof MaxRewardedAdListener) {
            MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
            rewardedListener.onRewardedVideoStarted(ad);
            rewardedListener.onRewardedVideoCompleted(ad);
            rewardedListener.onUserRewarded(ad, new MaxReward() {
                public String getLabel() {
                    return "";
                }

                public int getAmount() {
                    return 0;
                }
            });
        }
        if (listener != null) listener.onAdHidden(ad);
    }

    public void destroy() {
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
