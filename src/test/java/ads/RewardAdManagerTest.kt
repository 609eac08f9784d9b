/*
 * Checks the rewarded ad flow through RewardAdManager under Robolectric. setUp initialises
 * AdHelper, runs the main-looper work that init queued, builds an activity and registers a
 * listener that turns each error or close into an entry in events. Each test drives load and show,
 * then compares the recorded events and the listener's rewardEarned. tearDown removes the
 * listener, clears the load errors forced on both networks and resets the "tm_unlock_rw" slot, so
 * no loaded or shown ad carries into the next test.
 */
package ads

import adcore.AdManager
import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import app.ads.RewardListener
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardAdManagerTest {
    private lateinit var activity: Activity
    /**
     * A fresh list per test, because JUnit creates a new test object for each test method.
     */
    private val events = ArrayList<String>()
    private val listener = object : RewardListener() {
        override fun onAdError(oid: String, errorMsg: String) {
            events += "error"
        }

        override fun onAdClosed(oid: String) {
            // rewardEarned is read at the moment of close, so "closed rewarded=true" shows the
            // reward was recorded before the close callback ran.
            events += "closed rewarded=$rewardEarned"
        }
    }

    @Before
    fun setUp() {
        AdHelper.init(ApplicationProvider.getApplicationContext())
        // Runs the main-looper tasks posted during init before any ad is loaded.
        shadowOf(Looper.getMainLooper()).idle()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardAdManager.addListener(listener)
    }

    @After
    fun tearDown() {
        RewardAdManager.removeListener(listener)
        MobileAds.setLoadError(null)
        AppLovinSdk.setLoadError(0, null)
        // The safe call skips the reset when no slot is registered under this oid.
        AdManager.find("tm_unlock_rw")?.reset()
    }

    @Test
    fun aReadyAdIsShownAndItsRewardReported() {
        RewardAdManager.loadAd(activity, null)
        assertTrue(RewardAdManager.isAdReady())
        assertTrue(RewardAdManager.showAd(activity))
        assertEquals(listOf("closed rewarded=true"), events)
        // Showing consumes the ad, so nothing is ready again until the next load.
        assertFalse(RewardAdManager.isAdReady())
    }

    @Test
    fun aFailedLoadReportsNoReward() {
        // Both AdMob and AppLovin are set to fail, so no unit of the slot can fill and the load
        // ends in exactly one error event.
        MobileAds.setLoadError(LoadAdError(3, "No fill", "com.google.android.gms.ads"))
        AppLovinSdk.setLoadError(204, "No fill")
        RewardAdManager.load(activity)
        assertFalse(RewardAdManager.isAdReady())
        assertFalse(RewardAdManager.showAd(activity))
        assertEquals(listOf("error"), events)
        assertFalse(listener.rewardEarned)
    }
}
