/*
 * Links the keypress sound volume, stored in preferences as a float fraction, to an integer seek
 * bar shown in percent. Values are multiplied by 100 on the way out and divided by 100 on the way
 * in. A negative value is shown as the system default.
 */
package sticker.store;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.preference.SeekBarPreference;

import common.ErrorReporter;
import device.DeviceResourceReader;
import service.ServiceLocator;
import service.ServiceType;
import settings.SettingService;

public final class KeypressVolumeSeekBarCallback implements SeekBarPreference.ValueAdapter {

    public final SharedPreferences prefs;
    public final Resources resources;
    public final AudioManager audioManager;

    public KeypressVolumeSeekBarCallback(SharedPreferences prefs, Resources resources, AudioManager audioManager) {
        this.prefs = prefs;
        this.resources = resources;
        this.audioManager = audioManager;
    }

    @Override
    public final int readDefaultValue() {
        // The default comes from a device-specific resource lookup. If reading or parsing fails,
        // the error is reported and 0 is used. A parsed "0.2" would give 20.
        float systemDefaultKeypressVolume;
        try {
            systemDefaultKeypressVolume =
                    Float.parseFloat(DeviceResourceReader.readValue(resources, R.array.keypress_volumes));
        } catch (Exception e) {
            ErrorReporter.report(e);
            systemDefaultKeypressVolume = 0.0f;
        }
        return (int) (systemDefaultKeypressVolume * 100);
    }

    @Override
    public final void previewValue(int value) {
        // Plays a standard keypress sound at the chosen level; for example, 35 plays at 0.35.
        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, value / 100.0f);
    }

    @Override
    public final void removeValue(String keyForSystemDefault) {
        // Removing the key makes the settings fragment ignore the resulting change, because the
        // key then has no value.
        prefs.edit().remove(keyForSystemDefault).apply();
    }

    @Override
    public final String formatValue(int value) {
        if (value < 0) {
            return resources.getString(R.string.settings_system_default);
        } else {
            return Integer.toString(value);
        }
    }

    @Override
    public final void writeValue(int value, String key) {
        // Stored as a fraction: 50 becomes 0.5f.
        prefs.edit().putFloat(key, value / 100.0f).apply();
    }

    @Override
    public final int readValue() {
        final SettingService settingService = (SettingService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        settingService.getKeypressSoundVolume();
        final float value = settingService.getKeypressSoundVolume();
        // Converts back to percent by truncating; for example, 0.355f gives 35.
        return (int) (value * 100);
    }
}
