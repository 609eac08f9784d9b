/*
 * Exercises the app's interstitial, rewarded, native and feed slots under Robolectric, together
 * with the remote ad config that controls them. Each test starts from AdHelper.init with the
 * looper drained, a fresh activity and an empty log. serveAdConfig pushes an "ad_config" JSON
 * through RemoteConfig with AdHelper's listener attached and drains the looper, so the new config
 * is in force before the next assertion. tearDown clears forced load errors, serves empty values,
 * drains, detaches the listener and resets the four slots the tests touch.
 */
package app.ads

import ad.config.AdFacade
import adcore.AdManager
import analytics.events.DetailNaEvent
import analytics.events.FeedNaEvent
import analytics.events.UnlockRewardEvent
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.cache.RemoteConfig
import callback.AdCallback
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import telmelia.SuperDetailEnterInterstitial

@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {
    private lateinit var activity: Activity

    /**
     * Runs every task queued on the main looper, so posted callbacks have fired before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        AdHelper.init(ApplicationProvider.getApplicationContext())
        idle()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Cleared so that the revenue test sees only the logs from its own show.
        ShadowLog.clear()
    }

    @After
    fun tearDown() {
        MobileAds.setLoadError(null)
        AppLovinSdk.setLoadError(0, null)
        // The local config comes back before the next test.
        c9.d_2.setServerValues(emptyMap())
        idle()
        // The listener is detached only after the idle, so the emptied server values still reach
        // AdHelper and the local config is back in place.
        RemoteConfig.listeners.remove(AdHelper.configChangeListener)
        listOf(SuperDetailEnterInterstitial.oid, UnlockRewardEvent.oid, DetailNaEvent.oid, FeedNaEvent.oid).forEach { AdManager.find(it)?.reset() }
    }

    private fun serveAdConfig(json: String) {
        // Removing before adding keeps the listener registered once, even when a test serves
        // config twice.
        RemoteConfig.listeners.remove(AdHelper.configChangeListener)
        RemoteConfig.listeners.add(AdHelper.configChangeListener)
        c9.d_2.setServerValues(mapOf("ad_config" to json))
        idle()
    }

    @Test
    fun aLoadedFeedAdGoesToOneGridRowOnly() {
        FeedNaEvent.load(activity, null)
        assertNotNull(FeedNaEvent.findAd())
        // A second findAd returns null: each loaded feed ad is handed out once, so it fills one
        // grid row only.
        assertNull(FeedNaEvent.findAd())
    }

    @Test
    fun interstitialLoadsAndShowsOnlyWhileItsConfigEnablesIt() {
        val slot = SuperDetailEnterInterstitial
        val events = ArrayList<String>()
        val callback = object : AdCallback {
            override fun onAdShowed(oid: String) {
                events += "showed"
            }

            override fun onAdClosed(oid: String) {
                events += "closed"
            }
        }
        slot.addListener(callback)
        try {
            slot.load(activity, null)
            assertTrue(slot.isLoaded())
            assertTrue(slot.show(activity))
            assertEquals(listOf("showed", "closed"), events)

            // Version 5 is above the local version 1, so this config, which disables the slot,
            // replaces the local one.
            serveAdConfig(
                """{"version": 5, "oids": [{"oid": "${slot.oid}", "format": "interstitial", "enabled": false,
                   "units": [{"source": "admob", "key": "200"}]}]}"""
            )
            slot.load(activity, null)
            assertFalse(slot.isLoaded())
            assertFalse(slot.show(activity))
            // Still two events: the disabled slot neither loads nor shows, so no callback fires.
            assertEquals(2, events.size)
        } finally {
            slot.removeListener(callback)
        }
    }

    @Test
    fun remoteAdConfigReplacesTheLocalOneOnlyWithAHigherVersion() {
        assertEquals(1, AdFacade.version)
        serveAdConfig("""{"version": 2, "oids": []}""")
        assertEquals(2, AdFacade.version)
        // The version-2 config has an empty oid list, so once it replaces the local one the
        // interstitial's oid is no longer found.
        assertFalse(AdManager.config.find(SuperDetailEnterInterstitial.oid) != null)

        serveAdConfig("""{"version": 0, "oids": []}""")
        // Version 0 is below 1, so the local config is used again, with the slot enabled.
        assertEquals(1, AdFacade.version)
        assertTrue(AdManager.config.find(SuperDetailEnterInterstitial.oid)!!.enabled)
    }

    @Test
    fun rewardedSlotReportsTheRewardToItsRewardListener() {
        var rewardedAtClose: Boolean? = null
        val listener = object : RewardListener() {
            override fun onAdClosed(oid: String) {
                super.onAdClosed(oid)
                // Recorded after the base close handling has run, which is the value the assertion
                // checks.
                rewardedAtClose = rewardEarned
            }
        }
        UnlockRewardEvent.addListener(listener)
        try {
            UnlockRewardEvent.load(activity, null)
            assertTrue(UnlockRewardEvent.show(activity))
            assertEquals(true, rewardedAtClose)
        } finally {
            UnlockRewardEvent.removeListener(listener)
        }
    }

    @Test
    fun nativeSlotFillsItsContainer() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        DetailNaEvent.attachAd(container, activity)
        assertEquals(1, container.childCount)
        // With AdMob filling, the one child attached is AdMob's AdView.
        assertTrue(container.getChildAt(0) is AdView)
    }

    @Test
    fun whenAdmobHasNoFillTheMaxUnitFillsTheSlot() {
        // Only AdMob fails here, so the slot falls back to its MAX unit and the container gets a
        // MaxAdView.
        MobileAds.setLoadError(LoadAdError(3, "No fill", "com.google.android.gms.ads"))
        val container = FrameLayout(activity)
        activity.setContentView(container)
        DetailNaEvent.attachAd(container, activity)
        assertTrue(container.getChildAt(0) is MaxAdView)
    }

    @Test
    fun adRevenueReachesSingularAndFirebase() {
        SuperDetailEnterInterstitial.load(activity, null)
        assertTrue(SuperDetailEnterInterstitial.show(activity))
        // Revenue is checked through the logs under the "Singular" and "FirebaseAnalytics" tags,
        // which is why setUp clears ShadowLog.
        assertTrue(ShadowLog.getLogsForTag("Singular").any { it.msg.startsWith("adRevenue") && it.msg.contains("AdMob") })
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any {
            it.msg.contains("Ad_Impression_Revenue") && it.msg.contains(SuperDetailEnterInterstitial.oid)
        })
    }
}
