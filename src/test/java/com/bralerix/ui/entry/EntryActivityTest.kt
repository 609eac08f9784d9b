package com.bralerix.ui.entry

import android.os.Looper
import android.content.Intent
import com.applovin.sdk.AppLovinSdk
import com.bralerix.utils.IntentPack
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import launcher.SplashLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {

    @After
    fun tearDown() {
        MobileAds.setLoadError(null)
        AppLovinSdk.setLoadError(0, null)
    }

    @Test
    fun splashGoesOnToTheMainScreenAtItsTimeoutWhenNoAdShows() {
        MobileAds.setLoadError(LoadAdError(3, "no fill", "test"))
        AppLovinSdk.setLoadError(204, "no fill")
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6_900))
        assertNull(app.nextStartedActivity)
        assertFalse(entry.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(SplashLauncher.MAIN_ACTIVITY, app.nextStartedActivity.component?.className)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun aScreenWrappedByTheKeyboardMenuGoesToTheMainScreenAfterTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        val downloads = Intent().setClassName(app, "com.bralerix.ui.MyDownloadsActivity").putExtra("index", 2)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, EntryActivity.wrapIntent(app, downloads)).setup()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        val main = shadowOf(app).nextStartedActivity
        assertEquals(SplashLauncher.MAIN_ACTIVITY, main.component?.className)
        val pack = main.getParcelableExtra<IntentPack>("key_intent")!!
        assertEquals("com.bralerix.ui.MyDownloadsActivity", pack.className)
        assertEquals(2, pack.extras!!.getInt("index"))
        assertTrue(entry.get().isFinishing)
    }
}
