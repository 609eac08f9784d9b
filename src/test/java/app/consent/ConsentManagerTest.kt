/*
 * Checks how ConsentManager resolves consent for a screen that waits on it. requestAsSplash makes
 * consent required, builds a HostActivity, sets how long it has waited, calls requestConsent and
 * checks that a form is pending before draining the looper. The two tests differ only in the
 * waited value, 81 against 10. Each checks the "can_show_privacy" preference, canRequestAds, and
 * the single value passed to onConsentResolved. tearDown turns the consent requirement off again.
 */
package app.consent

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {

    /** A screen that waits for consent, as the splash host does. */
    class HostActivity : Activity(), ConsentManager.ConsentHost {
        /**
         * Returned through getWaitSeconds, which is how ConsentManager learns how long the host
         * has waited.
         */
        var waited = 0
        val resolved = ArrayList<Boolean>()
        override fun getWaitSeconds(): Int = waited
        override fun onConsentResolved(privacyRequired: Boolean) {
            resolved += privacyRequired
        }
    }

    @After
    fun tearDown() {
        UserMessagingPlatform.setConsentRequired(false)
    }

    private fun requestAsSplash(waited: Int): HostActivity {
        UserMessagingPlatform.setConsentRequired(true)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.waited = waited
        ConsentManager.requestConsent(host, 1)
        // Checked before the idle: the form stays pending until the main looper runs.
        assertTrue(ConsentManager.consentFormPending)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun withoutConsentAndAgreementThePrivacyDialogIsTurnedOffAndTheSplashGoesOn() {
        // With 81 seconds waited, the request ends with ads not allowed and the privacy dialog
        // turned off.
        val host = requestAsSplash(waited = 81)
        val prefs = PreferenceManager.getDefaultSharedPreferences(host)
        assertFalse(prefs.getBoolean("can_show_privacy", true))
        assertFalse(ConsentManager.canRequestAds)
        // The host is still resolved exactly once, with privacyRequired true, so the splash can go
        // on.
        assertEquals(listOf(true), host.resolved)
        assertFalse(ConsentManager.consentFormPending)
    }

    @Test
    fun consentGivenInTheFormLetsAdsAndThePrivacyDialogShow() {
        val host = requestAsSplash(waited = 10)
        val prefs = PreferenceManager.getDefaultSharedPreferences(host)
        // With 10 seconds waited, consent from the form is applied, ads are allowed and the
        // privacy dialog stays on.
        assertTrue(ConsentManager.canRequestAds)
        assertFalse(ConsentManager.formLoading)
        assertTrue(prefs.getBoolean("can_show_privacy", false))
        assertEquals(listOf(true), host.resolved)
    }
}
