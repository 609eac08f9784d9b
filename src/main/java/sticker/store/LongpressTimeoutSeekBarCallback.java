/*
 * Links the long-press timeout seek bar to preferences and SettingService, working in milliseconds
 * with no scaling. A written value goes both to preferences and to the service field, and the
 * current value is read back through the service.
 */
package sticker.store;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.preference.SeekBarPreference;

import service.ServiceLocator;
import service.ServiceType;
import settings.SettingService;

public final class LongpressTimeoutSeekBarCallback implements SeekBarPreference.ValueAdapter {

    public final SharedPreferences prefs;
    public final Resources resources;

    public LongpressTimeoutSeekBarCallback(SharedPreferences prefs, Resources resources) {
        this.prefs = prefs;
        this.resources = resources;
    }

    @Override
    public final int readDefaultValue() {
        return resources.getInteger(R.integer.config_default_longpress_key_timeout);
    }

    @Override
    public final void previewValue(int value) {
    }

    @Override
    public final void removeValue(String keyForSystemDefault) {
        // Only the preference is removed; the service's longPressTimeout field keeps the last
        // value written to it.
        prefs.edit().remove(keyForSystemDefault).apply();
    }

    @Override
    public final String formatValue(int value) {
        // Always formats with the milliseconds unit, filling in the value's digits, for example
        // "300". Unlike the other two adapters, it has no system-default label for negative
        // values.
        return resources.getString(R.string.abbreviation_unit_milliseconds, String.valueOf(value));
    }

    @Override
    public final void writeValue(int value, String key) {
        prefs.edit().putInt(key, value).apply();
        final SettingService settingService = (SettingService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        settingService.longPressTimeout = value;
    }

    @Override
    public final int readValue() {
        final SettingService settingService = (SettingService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        return settingService.getLongPressTimeout();
    }
}
