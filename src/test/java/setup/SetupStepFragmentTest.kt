/*
 * Checks SetupStepFragment's step handling and its result: the sheet starts at progress 8, tapping
 * step one moves it to 54 and locks that step, and dismissing it hands back "result_step2". The
 * result goes through the activity's fragment result API under request_code_setup, with the value
 * under result_code_setup.
 */
package setup

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SetupStepFragmentTest {

    @Test
    fun tappingStepOneMovesToStepTwoAndTheSheetHandsBackThatResultWhenClosed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: String? = null
        // The activity is the listener's lifecycle owner, so the result is delivered while the
        // activity is started.
        activity.supportFragmentManager.setFragmentResultListener("request_code_setup", activity) { _, bundle ->
            result = bundle.getString("result_code_setup")
        }
        val sheet = SetupStepFragment()
        sheet.show(activity.supportFragmentManager, "setup")
        // show posts its fragment transaction, so the looper must run before the binding exists.
        ShadowLooper.idleMainLooper()
        val binding = sheet.get_binding()!!
        assertEquals(8, binding.progressBar.progress)

        binding.llStep1.performClick()
        assertEquals(54, binding.progressBar.progress)
        // Step one becomes unclickable after use, so a second tap cannot repeat it.
        assertEquals(false, binding.llStep1.isClickable)

        sheet.dismiss()
        // The result is sent as the sheet closes, which also runs on the looper, so it is idled
        // before the check.
        ShadowLooper.idleMainLooper()
        assertEquals("result_step2", result)
    }
}
