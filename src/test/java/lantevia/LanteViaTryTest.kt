/*
 * Checks that LanteViaTryActivity shows the stored sound volume on its seek bar, saves a new value
 * when tracking stops, and colours its action bar after background work finishes. Volumes go
 * through the SettingService from ServiceLocator as fractions, while the seek bar shows percent.
 * Native graphics mode gives bitmaps real pixels for the screen's drawing work.
 */
package lantevia

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.bralerix.sound.ui.LanteViaTryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import service.ServiceLocator
import service.ServiceType
import settings.SettingService

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanteViaTryTest {

    @Test
    fun theTryScreenShowsTheStoredVolumeSavesANewOneAndColoursItsBarFromTheBackground() {
        val settings = ServiceLocator.getService(ServiceType.SERVICE_SETTING) as SettingService
        // A volume of 0.3 is expected to show as progress 30 on the seek bar.
        settings.setSoundVolume(0.3f)
        val activity = Robolectric.buildActivity(LanteViaTryActivity::class.java).setup().get()
        val seekBar = activity.binding.sbVolume
        waitFor { seekBar.progress == 30 }
        assertEquals(30, seekBar.progress)

        seekBar.progress = 80
        // Setting progress in code does not call onStopTrackingTouch, so the test calls the
        // listener itself; progress 80 must then be stored as 0.8.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals(0.8f, settings.getSoundVolume(), 0.001f)

        waitFor { activity.binding.actionBar.background is ColorDrawable }
        // The action bar's colour is checked against the exact value the test expects from the
        // screen's background.
        assertEquals(Color.rgb(0x3F, 0x51, 0xB5), (activity.binding.actionBar.background as ColorDrawable).color)
    }

    /** Lets the screen's background work finish and post back to the main thread. */
    private fun waitFor(done: () -> Boolean) {
        // Tries at most 100 times with 20 ms sleeps, about 2 seconds, idling the looper before
        // each check so posted results arrive; on timeout it just returns and the assertion after
        // it fails.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
