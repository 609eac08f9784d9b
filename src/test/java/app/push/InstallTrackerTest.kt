/*
 * Checks install reporting done by the app's own startup. Under the advertising-id shadow, the
 * first start must log keyboard_install with nu_gaid=ad-id-1 and utm_source=null, and store
 * ad-id-1 under pref_ga_id. A second test swaps in an application that registers the
 * install-referrer service but makes it unbindable. It then expects exactly one unbound connection
 * and none still bound.
 */
package app.push

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.bralerix.plugin.manager.App
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InstallTrackerTest.PlayServicesAdId::class])
class InstallTrackerTest {

    /** Stands in for Play services' advertising-id service, which Robolectric has not. */
    @Implements(AdvertisingIdClient::class)
    class PlayServicesAdId {
        companion object {
            @JvmStatic
            @Implementation
            fun getAdvertisingIdInfo(context: Context) = AdvertisingIdClient.Info("ad-id-1", false)
        }
    }

    /** The app on a device whose Play Store refuses to bind its install-referrer service. */
    class BlockedReferrerApp : App() {
        /**
         * The package, the service and its intent filter are registered, and the service is
         * declared unbindable, all before super.onCreate. This way they already exist when the
         * app's startup runs.
         */
        override fun onCreate() {
            val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
            shadowOf(packageManager).installPackage(PackageInfo().apply { packageName = service.packageName; versionCode = 80837300 })
            shadowOf(packageManager).addServiceIfNotPresent(service)
            shadowOf(packageManager).addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
            shadowOf(this).declareComponentUnbindable(service)
            super.onCreate()
        }
    }

    @Test
    fun theFirstStartSendsTheInstallEventWithTheAdIdAndWithoutThePlayStoreNoUtmValues() {
        // The event arrives asynchronously after startup, so the log is polled every 10 ms for up
        // to 5 s. If it never arrives, sent!! fails the test.
        val deadline = System.currentTimeMillis() + 5_000
        var sent: String? = null
        while (sent == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            sent = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.firstOrNull { it.startsWith("logEvent keyboard_install") }
        }
        assertTrue(sent!!.contains("nu_gaid=ad-id-1") && sent.contains("utm_source=null"))
        assertEquals("ad-id-1", SharedPrefs.getString("pref_ga_id", ""))
    }

    @Test
    @Config(application = BlockedReferrerApp::class)
    fun aRefusedReferrerServiceIsReleased() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<App>())
        // The refused connection must have been released, 1 unbound, with nothing left bound.
        assertEquals(1, app.unboundServiceConnections.size)
        assertTrue(app.boundServiceConnections.isEmpty())
    }
}
