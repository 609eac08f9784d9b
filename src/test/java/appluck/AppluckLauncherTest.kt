/*
 * Checks that AppluckLauncher.launch starts PartnerWebPageActivity for a result through the
 * caller's launcher, pointed at the offers page on the local server, and that the reward comes
 * back to that launcher. Robolectric does not carry results between activities by itself, so the
 * test plays the round trip. It builds the page from the recorded intent, advances the main looper
 * past the page's reward time, and then hands the page's result code and intent back to the
 * caller.
 */
package appluck

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.PartnerWebPageActivity
import contentserver.ContentServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppluckLauncherTest {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun thePartnerPageOpensForAResultAndItsRewardComesBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var result: ActivityResult? = null
        // Registered directly on the activity's registry; the callback keeps the last
        // ActivityResult so it can be checked at the end.
        val launcher = activity.activityResultRegistry.register("appluck", ActivityResultContracts.StartActivityForResult()) { result = it }

        // launch is a suspend function, so runBlocking runs it to completion before the started
        // intent is read.
        runBlocking { AppluckLauncher.launch(activity, launcher, TrackSpec().putExtra("enter_type", "reward_video_timeout")) }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PartnerWebPageActivity::class.java.name, started.component!!.className)
        // The URL carries the rule's port, which shows that the launcher takes its server address
        // from the configured content server.
        assertEquals("http://localhost:${server.port}/files/partner/offers.html", started.getStringExtra("extra_url"))

        // The page's own countdown earns the reward, and the result goes back to the caller's launcher.
        val page = Robolectric.buildActivity(PartnerWebPageActivity::class.java, started).setup().get()
        // Idles for the reward time plus one second, so the page's countdown has ended; with the
        // extra missing this is 0 + 1 = 1 second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(started.getIntExtra("appluck_reward_time", 0) + 1L))
        // receiveResult routes the page's result to the registry callback registered above, which
        // sets result.
        shadowOf(activity).receiveResult(started, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(true, result!!.data!!.getBooleanExtra("appluck_reward_result", false))
    }
}
