/*
 * Checks how the entry splash handles a splash ad that is ready before the consent form. Once
 * consent is resolved, the splash must move on to MainActivity within 2 seconds, well before its
 * timeout. tearDown clears the consent flag, so later tests run without the form.
 */
package com.bralerix.ui.entry

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import com.bralerix.ui.main.MainActivity
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {

    @After
    fun tearDown() {
        UserMessagingPlatform.setConsentRequired(false)
    }

    @Test
    fun aSplashAdThatLoadedWhileTheConsentFormWasUpEndsTheSplashOnceItCloses() {
        // The ads are ready before the form: the splash ad loads while the form is still up.
        AdHelper.init(ApplicationProvider.getApplicationContext())
        shadowOf(Looper.getMainLooper()).idle()
        UserMessagingPlatform.setConsentRequired(true)
        Robolectric.buildActivity(EntryActivity::class.java).setup()
        // Well before the splash's 7 s timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Read from the application's shadow, which records activities started from any context;
        // the safe call turns a missing start into a failed assertion.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started?.component?.className)
    }
}
