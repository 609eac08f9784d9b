/*
 * Links the vibration duration seek bar to preferences in milliseconds. The default and current
 * values come from SettingService helpers, and moving the bar previews the choice by vibrating
 * through the feedback manager.
 */
package sticker.store;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.preference.SeekBarPreference;

import feedback.FeedbackManager;
import settings.SettingService;

public final class VibrationDurationSeekBarCallback implements SeekBarPreference.ValueAdapter {

    public final SharedPreferences prefs;
    public final Resources resources;

    public VibrationDurationSeekBarCallback(SharedPreferences prefs, Resources resources) {
        this.prefs = prefs;
        this.resources = resources;
    }

    @Override
    public final int readDefaultValue() {
        return SettingService.getDefaultVibrationDuration(resources);
    }

    @Override
    public final void previewValue(int value) {
        FeedbackManager.getInstance().vibrate(value);
    }

    @Override
    public final void removeValue(String keyForSystemDefault) {
        // Removes the stored duration, so the settings fragment ignores the resulting change
        // because the key then has no value.
        prefs.edit().remove(keyForSystemDefault).apply();
    }

    @Override
    public final String formatValue(int value) {
        // Negative values show the system-default label; others show the millisecond unit, so 25
        // is formatted with "25".
        if (value < 0) {
            return resources.getString(R.string.settings_system_default);
        } else {
            return resources.getString(R.string.abbreviation_unit_milliseconds, String.valueOf(value));
        }
    }

    @Override
    public final void writeValue(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public final int readValue() {
        return SettingService.readVibrationDuration(prefs, resources);
    }
}
