/* Stand-in for Google Mobile Ads SDK (AdMob), which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls MobileAds.setLoadError. */
package com.google.ads.mediation.admob;

/** Names the AdMob network in AdRequest.Builder.addNetworkExtrasBundle. */
public final class AdMobAdapter {
}
