/*
 * Drives PartnerWebPageActivity on a local asset page and checks the reward result it sets. open
 * builds the intent with a reward time and a "request" code of 7. waitSeconds moves the main
 * looper's clock forward, so the countdown runs without real waiting. The tests read the outcome
 * from the activity's result code and result intent.
 */
package com.bralerix.ui

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.store.ExitDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PartnerWebPageActivityTest {
    /**
     * A bundled asset URL, so loading the page needs no network.
     */
    private val page = "file:///android_asset/network_error.html"

    private fun open(rewardSeconds: Int): PartnerWebPageActivity {
        val intent = PartnerWebPageActivity.createIntent(ApplicationProvider.getApplicationContext(), "Partner", page, rewardSeconds, 0)
            .putExtra("request", 7)
        return Robolectric.buildActivity(PartnerWebPageActivity::class.java, intent).setup().get()
    }

    private fun waitSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun loadsThePageAndReturnsTheRewardOnceTheTimeIsSpent() {
        val activity = open(rewardSeconds = 3)
        assertEquals(page, shadowOf(activity.binding.webView).lastLoadedUrl)
        // Before any time passes, the result intent already exists with the reward flag set to
        // false.
        assertEquals(false, shadowOf(activity).resultIntent.getBooleanExtra("appluck_reward_result", true))

        waitSeconds(3)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(true, result.getBooleanExtra("appluck_reward_result", false))
        // The "request" extra from the opening intent comes back unchanged in the result.
        assertEquals(7, result.getIntExtra("request", 0))
    }

    @Test
    fun backWhileTheRewardIsPendingAsksFirstAndHoldsTheCountdown() {
        val activity = open(rewardSeconds = 2)
        // onKeyDown returning true means back is consumed; the page stays open and shows the
        // dialog tagged "exit".
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("exit") as ExitDialog
        assertTrue(dialog.isShowing())

        // Five seconds is well past the 2-second reward time, yet the reward is still pending, so
        // the countdown is held while the dialog is up.
        waitSeconds(5)
        assertTrue(activity.timeManager.isRewardPending())

        // "Stay": the countdown goes on from where it stopped.
        dialog.dismiss()
        // Three seconds covers the remaining 2, so the reward flag turns true.
        waitSeconds(3)
        assertEquals(true, shadowOf(activity).resultIntent.getBooleanExtra("appluck_reward_result", false))
    }

    @Test
    fun aPageOpenedWithoutRewardTimeSetsNoResult() {
        // Unlike open, this passes 8 as the last argument and adds no "request" extra; even after
        // the full 30 seconds no result intent has been set.
        val intent = PartnerWebPageActivity.createIntent(ApplicationProvider.getApplicationContext(), "Partner", page, 30, 8)
        val activity = Robolectric.buildActivity(PartnerWebPageActivity::class.java, intent).setup().get()
        waitSeconds(30)
        assertNull(shadowOf(activity).resultIntent)
        assertNotNull(activity.binding.webView)
    }
}
