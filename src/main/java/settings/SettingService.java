/*
 * Wraps the default shared preferences for the keyboard. Some switches and the long-press timeout
 * are copied into fields once in the constructor, while the other getters and setters read and
 * write the preferences on each call. Static helpers reach the same default preferences through
 * the application context, so they work without an instance. ServiceLocator creates one instance
 * on the first request for SERVICE_SETTING and keeps it, so the copied fields keep their start
 * values unless they are assigned.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import core.AppContextHolder;

/**
 * The keyboard's settings, read from the default preferences. The int fields mirror the boolean
 * switches (1 = on) so the keyboard reads them without touching the preferences.
 */
public class SettingService {
    public static final String PREF_VIBRATE_ON = "vibrate_on";
    public static final String PREF_SOUND_ON = "sound_on";
    public static final String PREF_VIBRATION_DURATION = "pref_vibration_duration_settings";
    public static final String PREF_KEYPRESS_SOUND_VOLUME = "pref_keypress_sound_volume";
    public static final String PREF_LONG_PRESS_TIMEOUT = "pref_key_longpress_timeout";
    public static final String PREF_AUTO_CORRECTION_THRESHOLD = "auto_correction_threshold";
    public static final String PREF_SPLIT_MODE = "pref_split_mode";
    public static final String PREF_ONE_HAND_MODE = "pref_one_hand_mode";
    public static final String PREF_THEME_SOUND = "pref_theme_sound";
    public static final String PREF_EMOJI_STYLE = "pref_emoji_style";
    /**
     * Fallback for readVibrationDuration when no non-negative duration is stored.
     */
    private static final int DEFAULT_VIBRATION_DURATION = 20;
    private static final int DEFAULT_LONG_PRESS_TIMEOUT = 300;
    private static final float DEFAULT_KEYPRESS_SOUND_VOLUME = 0.5f;

    public final SharedPreferences preferences;
    public int gestureInput;
    public int blockOffensiveWords;
    public int gesturePreviewTrail;
    public int nextWordPrediction;
    public int slidingKeyInputPreview;
    public int doubleSpacePeriod;
    /** -1 until the keyboard next reads the auto-correction setting. */
    public int autoCorrectionMode = -1;
    /**
     * -1 likewise means the threshold has not been read yet.
     */
    public float autoCorrectionThreshold = -1f;
    public boolean keyboardSizeChanged;
    public int longPressTimeout;
    /**
     * This is the fallback of getEmojiStyle when no style is stored, so changing this field
     * changes what an unset preference returns.
     */
    public String defaultEmojiStyle = "default";

    public SettingService(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Each switch is read only here and counts as on (1) when absent. Later writes to these
        // keys are not mirrored into the fields.
        gestureInput = flag("gesture_input", true);
        blockOffensiveWords = flag("pref_key_block_potentially_offensive", true);
        gesturePreviewTrail = flag("pref_gesture_preview_trail", true);
        nextWordPrediction = flag("next_word_prediction", true);
        slidingKeyInputPreview = flag("pref_sliding_key_input_preview", true);
        doubleSpacePeriod = flag("pref_key_use_double_space_period", true);
        // This is a snapshot too: getLongPressTimeout returns this value, not the stored one, even
        // after the preference changes.
        longPressTimeout = preferences.getInt(PREF_LONG_PRESS_TIMEOUT, DEFAULT_LONG_PRESS_TIMEOUT);
    }

    private int flag(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue) ? 1 : 0;
    }

    /**
     * Opens the default preferences through the app-wide context; the static members below use it
     * in place of the instance's preferences field.
     */
    private static SharedPreferences defaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
    }

    public boolean isVibrationOn() {
        return preferences.getBoolean(PREF_VIBRATE_ON, true);
    }

    public boolean isSoundOn() {
        return preferences.getBoolean(PREF_SOUND_ON, false);
    }

    public float getKeypressSoundVolume() {
        return preferences.getFloat(PREF_KEYPRESS_SOUND_VOLUME, DEFAULT_KEYPRESS_SOUND_VOLUME);
    }

    public float getSoundVolume() {
        // Reads the same stored volume as getKeypressSoundVolume. setSoundVolume writes that key,
        // so the two stay in step.
        return getKeypressSoundVolume();
    }

    public void setSoundVolume(float volume) {
        preferences.edit().putFloat(PREF_KEYPRESS_SOUND_VOLUME, volume).apply();
    }

    public int getLongPressTimeout() {
        return longPressTimeout;
    }

    public boolean isSplitMode() {
        return preferences.getBoolean(PREF_SPLIT_MODE, false);
    }

    public void setSplitMode(boolean splitMode) {
        preferences.edit().putBoolean(PREF_SPLIT_MODE, splitMode).apply();
    }

    public String getEmojiStyle() {
        return preferences.getString(PREF_EMOJI_STYLE, defaultEmojiStyle);
    }

    public void setEmojiStyle(String style) {
        preferences.edit().putString(PREF_EMOJI_STYLE, style).apply();
    }

    public static int getDefaultVibrationDuration(Resources resources) {
        return DEFAULT_VIBRATION_DURATION;
    }

    public static int readVibrationDuration(SharedPreferences prefs, Resources resources) {
        // -1 marks an unset duration, and any stored value below 0 also gives the default: a
        // stored 0 returns 0, and a stored -5 returns 20.
        int duration = prefs.getInt(PREF_VIBRATION_DURATION, -1);
        return duration >= 0 ? duration : getDefaultVibrationDuration(resources);
    }

    public static String readAutoCorrectionThreshold(SharedPreferences prefs, String defaultValue) {
        // The threshold is kept as a string, and the caller's defaultValue comes back when nothing
        // is stored.
        return prefs.getString(PREF_AUTO_CORRECTION_THRESHOLD, defaultValue);
    }

    /** Whether the screen is tablet-sized, where the keyboard menu gets wider margins. */
    public static boolean isLargeLayout() {
        Configuration configuration =
                AppContextHolder.getInstance().getContext().getResources().getConfiguration();
        // A 411dp-wide phone gives false here, and an 800dp-wide tablet gives true.
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static boolean isOneHandMode() {
        return defaultPreferences().getBoolean(PREF_ONE_HAND_MODE, false);
    }

    public static void setOneHandMode(boolean oneHandMode) {
        defaultPreferences().edit().putBoolean(PREF_ONE_HAND_MODE, oneHandMode).apply();
    }

    /** The name of the keypress sound pack in use, or [defaultName] when none is chosen. */
    public static String getSoundName(String defaultName) {
        return defaultPreferences().getString(PREF_THEME_SOUND, defaultName);
    }

    public static void setThemeSound(String name) {
        defaultPreferences().edit().putString(PREF_THEME_SOUND, name).apply();
    }
}
