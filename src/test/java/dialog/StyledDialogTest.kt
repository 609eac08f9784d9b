/*
 * Checks the callback contract of StyledDialog: each button calls its own ButtonCallback with the
 * dialog and the DialogButton pressed, and the dialog closes only when that callback dismisses it.
 * The positive callback only records the click, while the negative one records it and then
 * dismisses.
 */
package dialog

import android.app.Activity
import com.ikeyboard.theme.aesthetic.butterfly.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StyledDialogTest {

    @Test
    fun eachButtonHandsItsDialogAndItselfToItsOwnCallbackAndLeavesClosingToIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Records every (dialog, button) pair the callbacks receive, in click order.
        val clicks = mutableListOf<Pair<StyledDialog, DialogButton>>()
        val builder = StyledDialog.Builder(activity)
            .setPositiveText(android.R.string.ok)
            .setNegativeText(android.R.string.cancel)
        builder.onPositive = StyledDialog.ButtonCallback { d, which -> clicks += d to which }
        // Only this callback calls dismiss, so only the negative click may close the dialog.
        builder.onNegative = StyledDialog.ButtonCallback { d, which -> clicks += d to which; d.dismiss() }
        val dialog = StyledDialog(builder)
        dialog.show()

        dialog.findViewById<android.view.View>(R.id.styledDialogPositive).performClick()
        assertEquals(listOf(dialog to DialogButton.POSITIVE), clicks)
        // The positive callback did not dismiss, so the dialog must still be showing after its
        // click.
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(R.id.styledDialogNegative).performClick()
        assertEquals(dialog to DialogButton.NEGATIVE, clicks.last())
        // After the negative click the list holds two entries, and the last is the negative one.
        assertEquals(false, dialog.isShowing)
    }
}
