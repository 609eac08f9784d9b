/*
 * Checks two settings in the advanced settings screen of SettingsActivity: tapping the
 * next-word-prediction checkbox is written through to SettingService, and setting auto-correction
 * to its off value disables that checkbox. The fragment is found in the settingsContent container,
 * and the looper is idled after each change so posted updates land before the checks. The screen's
 * title is checked last.
 */
package settings

import androidx.preference.CheckBoxPreference
import com.bralerix.ui.SettingsActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import service.ServiceLocator
import service.ServiceType
import sticker.store.AdvancedSettingsFragment

@RunWith(RobolectricTestRunner::class)
class AdvancedSettingsTest {

    @Test
    fun turningAutoCorrectionOffMirrorsTheSwitchAndDisablesNextWordPrediction() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settingsContent) as AdvancedSettingsFragment
        val settings = ServiceLocator.getService(ServiceType.SERVICE_SETTING) as SettingService

        // performClick toggles the checkbox; the stored value is then expected to be 0.
        fragment.findPreference<CheckBoxPreference>("next_word_prediction")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, settings.nextWordPrediction)

        // The value is the off entry's string from resources, so the check follows whatever the
        // resources define as off.
        fragment.autoCorrectionThresholdPref.value = activity.getString(R.string.auto_correction_threshold_mode_index_off)
        ShadowLooper.idleMainLooper()
        // With auto-correction off, next-word prediction is expected to be greyed out.
        assertFalse(fragment.nextWordPredictionPref.isEnabled)
        assertEquals(activity.getString(R.string.advanced_settings), activity.titleView!!.text.toString())
    }
}
