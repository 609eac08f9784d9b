/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.sdk;

/** Only passed through by the app's callback tables. */
public interface AppLovinAdVideoPlaybackListener {
}
