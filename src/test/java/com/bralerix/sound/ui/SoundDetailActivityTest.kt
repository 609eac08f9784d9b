/*
 * Drives SoundDetailActivity for a sound passed under key_sound. Tapping download must swap the
 * download button for apply at 100% and record the sound as bought. Tapping apply must then store
 * it as the keyboard sound, start LanteViaTryActivity and finish the page.
 */
package com.bralerix.sound.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.sound.viewmodel.ReadBoughtSoundsJob
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SoundDetailActivityTest {

    @Test
    fun downloadingASoundPackRecordsItAsBoughtAndApplyingItSetsTheKeyboardSoundAndOpensTheTryScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sound = Sound(name = "Piano", pkgName = "sound.piano", type = 2, icon = "sound_item_img")
        val intent = Intent(context, SoundDetailActivity::class.java).putExtra("key_sound", sound)
        val activity = Robolectric.buildActivity(SoundDetailActivity::class.java, intent).setup().get()
        val binding = activity.binding
        // Before downloading, only the download button is shown.
        assertEquals(View.VISIBLE, binding.tvDownload.visibility)

        binding.tvDownload.performClick()
        // Up to 100 rounds, each advancing the main looper by 100 ms and sleeping 20 ms.
        // return@repeat ends only the current round, so the rounds left after apply appears do
        // nothing.
        repeat(100) {
            if (binding.tvApply.visibility == View.VISIBLE) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, binding.tvApply.visibility)
        assertEquals(View.GONE, binding.tvDownload.visibility)
        assertEquals("100%", binding.tvDownloadPercent.text.toString())
        // The download also adds the sound's name to the list that ReadBoughtSoundsJob reads.
        assertTrue(ReadBoughtSoundsJob.read().contains("Piano"))

        binding.tvApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The stored keyboard sound name must now be Piano.
        assertEquals("Piano", SettingService.getSoundName("Sound Off"))
        assertEquals(LanteViaTryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
