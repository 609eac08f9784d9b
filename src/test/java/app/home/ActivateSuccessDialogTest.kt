/*
 * Checks that ActivateSuccessDialog, shown in a bare FragmentActivity under the tag "activated",
 * removes itself about two and a half seconds after showing. It also checks that the dialog is
 * removed when its vRoot view is clicked.
 */
package app.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivateSuccessDialogTest {

    /**
     * Idling the main looper lets the show transaction commit and the view exist before a test
     * touches it. The activity is returned as well, because removal is checked through its
     * fragment manager.
     */
    private fun show(): Pair<FragmentActivity, ActivateSuccessDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ActivateSuccessDialog()
        dialog.show(activity.supportFragmentManager, "activated")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun closesItselfTwoAndAHalfSecondsAfterShowing() {
        val (activity, dialog) = show()
        // 2400 ms is short of the 2.5 s mark, so the dialog must still be added. The next 200 ms
        // brings the clock to 2600 ms, which is past that mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400))
        assertTrue(dialog.isAdded)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(activity.supportFragmentManager.findFragmentByTag("activated"))
    }

    @Test
    fun closesOnATapOnItsPicture() {
        val (activity, dialog) = show()
        dialog.requireView().findViewById<View>(R.id.vRoot).performClick()
        // DialogFragment.dismiss commits its removal asynchronously, so the looper runs before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("activated"))
    }
}
