/*
 * Shows the advanced keyboard preferences and copies changes into the shared SettingService. After
 * the preference XML is inflated, onActivityCreated looks up the list and checkbox rows by key and
 * wires the clear-typing-data dialog, the share row and three seek-bar value adapters. It also
 * registers the fragment as a shared-preferences listener, which onDestroy unregisters. Each
 * change then runs through onSharedPreferenceChanged: boolean values become on/off and 1/0, are
 * copied into SettingService fields, are flagged to the backup manager, and trigger refreshes of
 * the auto-correct, suggestion-summary and vibration/sound rows. The preference fields are only
 * set in onActivityCreated, so the helper methods that use them must not run before it.
 */
package sticker.store;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.event.app.AppEventReporter;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.ui.SettingsActivity;

import core.AppContextHolder;
import dialog.StyledDialog;
import emoji.EmojiKeyManager;
import feedback.FeedbackManager;
import feedback.FeedbackSettings;
import service.ServiceLocator;
import service.ServiceType;
import settings.SettingService;
import theme.ColorHelper;

public class AdvancedSettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int DEFAULT_INDEX = 0;
    public ListPreference suggestionVisibilityPref;
    public ListPreference autoCorrectionThresholdPref;
    public CheckBoxPreference nextWordPredictionPref;
    public PreferenceScreen clearTypingDataPref;
    /**
     * The confirmation dialog that is currently held, or null; dismissClearDialog always resets it
     * to null.
     */
    public StyledDialog clearDialog;

    /**
     * Finds the index of the stored value in the list preference and uses it to pick the summary
     * from the string array, so the array must list its entries in the same order as the
     * preference's values. If the value is not found, findIndexOfValue returns -1 and the array
     * access throws.
     */
    public final void updateSuggestionSummary() {
        suggestionVisibilityPref.setSummary(AppContextHolder.getInstance().getContext().getResources().getStringArray(R.array.prefs_suggestion_visibilities)[
                suggestionVisibilityPref.findIndexOfValue(suggestionVisibilityPref.getValue())]);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Feedback settings are set up and refreshed before hasVibrator is queried further down.
        FeedbackSettings.init(getContext());
        FeedbackManager.getInstance().refresh();

        final Resources resources = getResources();
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        // From here until onDestroy, every write made through these preferences or the seek-bar
        // adapters comes back through onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);

        suggestionVisibilityPref = (ListPreference) findPreference("show_suggestions_setting");
        autoCorrectionThresholdPref = (ListPreference) findPreference("auto_correction_threshold");
        nextWordPredictionPref = (CheckBoxPreference) findPreference("next_word_prediction");

        clearTypingDataPref = (PreferenceScreen) findPreference("pref_clear_typing_data");
        clearTypingDataPref.setSummary(getString(R.string.pref_clear_typing_data_content,
                getString(com.zalrara.modulesystem.R.string.app_name)));
        clearTypingDataPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Any earlier dialog is closed first, so clearDialog holds at most one dialog.
                dismissClearDialog();
                FragmentActivity activity = getActivity();
                StyledDialog.Builder builder = new StyledDialog.Builder(activity);
                builder.setCustomView(R.layout.dialog_clear_typing_data);
                builder.setPositiveText(R.string.dialog_yes);
                builder.positiveColor = ColorHelper.getStateColor(activity, getResources().getColor(R.color.app_main_color));
                builder.positiveColorSet = true;
                builder.negativeColor = ColorHelper.getStateColor(activity, getResources().getColor(R.color.app_main_color));
                builder.negativeColorSet = true;
                builder.onPositive = new ClearDataDialogListener(AdvancedSettingsFragment.this);
                StyledDialog.Builder cancelBuilder = builder.setNegativeText(R.string.dialog_cancel);
                cancelBuilder.onNegative = new CancelDialogListener(AdvancedSettingsFragment.this);
                clearDialog = new StyledDialog(cancelBuilder);
                // Touches outside the dialog do not cancel it, and the key listener consumes Back.
                // The dialog therefore closes only through its Yes or Cancel button, and both
                // buttons call dismissClearDialog.
                clearDialog.setCanceledOnTouchOutside(false);
                clearDialog.setOnKeyListener(new BackKeyDismissListener());
                clearDialog.show();
                return true;
            }
        });

        CheckBoxPreference sharePref = (CheckBoxPreference) findPreference("pref_key_share");
        sharePref.setSummary(getString(R.string.pref_key_share, getString(com.zalrara.modulesystem.R.string.app_name)));
        sharePref.setOnPreferenceClickListener(new ShareClickListener());

        if (!FeedbackManager.getInstance().hasVibrator()) {
            findPreference("pref_vibration_duration_settings").setVisible(false);
        }
        if (!resources.getBoolean(R.bool.config_gesture_input_enabled_by_build_config)) {
            findPreference("gesture_typing_settings").setVisible(false);
        }

        // Each seek-bar row gets its own adapter, which reads, writes, formats and previews that
        // row's value. The null checks let the XML leave out any of these rows.
        SeekBarPreference longpressTimeoutSeekBarPref = (SeekBarPreference)
                findPreference("pref_key_longpress_timeout");
        if (longpressTimeoutSeekBarPref != null) {
            longpressTimeoutSeekBarPref.setValueAdapter(new LongpressTimeoutSeekBarCallback(prefs, resources));
        }
        SeekBarPreference vibrationDurationSettingsPref = (SeekBarPreference)
                findPreference("pref_vibration_duration_settings");
        if (vibrationDurationSettingsPref != null) {
            vibrationDurationSettingsPref.setValueAdapter(new VibrationDurationSeekBarCallback(prefs, resources));
        }
        final SeekBarPreference keypressSoundVolumeSettingsPref = (SeekBarPreference)
                findPreference("pref_keypress_sound_volume");
        if (keypressSoundVolumeSettingsPref != null) {
            final AudioManager audioManager =
                    (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            keypressSoundVolumeSettingsPref.setValueAdapter(
                    new KeypressVolumeSeekBarCallback(prefs, resources, audioManager));
        }
        // Enables the duration and volume rows only while vibration or sound, in turn, is switched
        // on.
        updateVibrationAndSoundState();
        // Redraws the list so the visibility changes made above are applied.
        getListView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        final SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        // Closes any open confirmation dialog so it does not outlive the fragment.
        dismissClearDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Activity activity = getActivity();
        // Puts back the general preferences title when this screen's view goes away, unless the
        // activity is finishing.
        if (activity instanceof SettingsActivity && !activity.isFinishing()) {
            ((SettingsActivity) activity).titleView.setText(R.string.title_preferences);
        }
        super.onDestroyView();
    }

    @Override
    public void onDisplayPreferenceDialog(final Preference preference) {
        // Seek-bar rows open their own dialog; every other preference type uses the default dialog
        // handling.
        if (preference instanceof SeekBarPreference) {
            ((SeekBarPreference) preference).showDialog(this);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppEventReporter.report(AppContextHolder.getInstance().getContext(), "settings", "show", "page");

        autoCorrectionThresholdPref.setVisible(true);

        // The auto-correct state and the summary are reloaded on each resume, so changes made
        // elsewhere show up.
        refreshAutoCorrectState();

        updateSuggestionSummary();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Changes to the share file key are dropped before any reporting, backup or refresh.
        if (key.equals("PREF_SHARE_FILE_NAME")) {
            return;
        }

        // A key that was removed, for example by a seek-bar adapter's removeValue, has no value
        // and is ignored here.
        if (prefs.getAll().get(key) == null) {
            return;
        }


        final SettingService settingService = (SettingService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);

        // "true" becomes "on" with result 1, and "false" becomes "off" with result 0. Any other
        // value keeps its string form with result 0; for example, a list value "2" stays "2".
        String value = prefs.getAll().get(key).toString();
        int result;
        if (value.equals("true")) {
            value = "on";
            result = 1;
        } else {
            if (value.equals("false")) {
                value = "off";
            }
            result = 0;
        }
        try {
            // These keys skip the copying switch below but still go on to the backup and refresh
            // steps.
            if (key.equals("pref_keyboard_layout") ||
                    key.equals("emoji_recent_keys") ||
                    key.startsWith("pref_keyboard_font") ||
                    key.equals("pref_apktheme_package_name") ||
                    key.equals("last_user_dictionary_write_time")) {
                //ignore
            } else {
                // For each listed boolean key, the result is copied into the matching
                // SettingService field and written back as a boolean to the service's preferences.
                // Only gesture input and offensive-word blocking are also reported as events. Keys
                // that are not listed copy nothing.
                switch (key) {
                    case "gesture_input":
                        getActivity();
                        AppEventReporter.reportItem("settings_adv_settings",
                                key, "item", "n", value);
                        settingService.gestureInput = result;
                        settingService.preferences.edit().putBoolean(key, result != 0).apply();
                        break;
                    case "pref_key_block_potentially_offensive":
                        getActivity();
                        AppEventReporter.reportItem("settings_adv_settings",
                                key, "item", "n", value);
                        settingService.blockOffensiveWords = result;
                        settingService.preferences.edit().putBoolean(key, result != 0).apply();
                        break;
                    case "pref_gesture_preview_trail":
                        settingService.gesturePreviewTrail = result;
                        settingService.preferences.edit().putBoolean(key, result != 0).apply();
                        break;
                    case "next_word_prediction":
                        settingService.nextWordPrediction = result;
                        settingService.preferences.edit().putBoolean(key, result != 0).apply();
                        break;
                    case "pref_sliding_key_input_preview":
                        settingService.slidingKeyInputPreview = result;
                        settingService.preferences.edit().putBoolean(key, result != 0).apply();
                        break;
                    case "pref_key_use_double_space_period":
                        settingService.doubleSpacePeriod = result;
                        settingService.preferences.edit().putBoolean(key, result != 0).apply();
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every change that gets past the two early returns, including the ignored keys, tells the
        // backup manager that data changed.
        BackupManager backupManager = new BackupManager(AppContextHolder.getInstance().getContext());
        backupManager.dataChanged();

        AppContextHolder.getInstance().getContext().getResources();
        // Auto-correction changes reset the service's cached mode and threshold to -1, a keyboard
        // size change sets a flag, and an emoji key change refreshes the emoji key manager.
        switch (key) {
            case "auto_correction_threshold":
                settingService.autoCorrectionMode = -1;
                settingService.autoCorrectionThreshold = -1f;
                break;
            case "keyboard_size_setting":
                settingService.keyboardSizeChanged = true;
                break;
            case "pref_auto_correct_settings":
                settingService.autoCorrectionMode = -1;
                settingService.autoCorrectionThreshold = -1f;
                break;
            case "pref_emoji_key":
                EmojiKeyManager.refresh();
                break;
        }

        // These refreshes run after every accepted change, whatever the key.
        refreshAutoCorrectState();

        updateSuggestionSummary();

        AppContextHolder.getInstance().getContext().getResources();
        updateVibrationAndSoundState();

        // The host activity is told last, after the service and the rows are updated.
        Activity activity = getActivity();
        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).onSettingsChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = getActivity();
        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).titleView.setText(R.string.advanced_settings);
        }
    }

    /**
     * Can be called when no dialog is shown; the field is cleared either way, so a second call
     * does nothing.
     */
    public final void dismissClearDialog() {
        if (clearDialog != null && clearDialog.isShowing()) {
            clearDialog.dismiss();
        }
        clearDialog = null;
    }

    /**
     * Reloads the mode from the default preferences, falling back to the modest index. It disables
     * next-word prediction while the mode equals the off index, and saves the mode as
     * previous_auto_correct_status when it differs from the saved value and is not off. Example:
     * going from modest to off leaves modest saved, so the last mode other than off is kept.
     */
    public final void refreshAutoCorrectState() {
        // read the stored auto-correction mode index
        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
        String modeIndex = SettingService.readAutoCorrectionThreshold(defaultPref,
                AppContextHolder.getInstance().getContext().getString(R.string.auto_correction_threshold_mode_index_modest));
        autoCorrectionThresholdPref.setValue(modeIndex);

        final String offIndex = AppContextHolder.getInstance().getContext().getResources().getString(R.string.auto_correction_threshold_mode_index_off);
        final String autoCorrectStatus = autoCorrectionThresholdPref.getValue();

        nextWordPredictionPref.setEnabled(!autoCorrectStatus.equals(offIndex));

        // remember the last mode that was not "off"
        String defaultAutoCorrectVal = AppContextHolder.getInstance().getContext().getResources().getString(R.string.auto_correction_threshold_mode_index_modest);
        String prevAutoCorrectVal = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext()).
                getString("previous_auto_correct_status", defaultAutoCorrectVal);
        if (!prevAutoCorrectVal.equals(modeIndex)) {
            if (!offIndex.equals(modeIndex)) {
                PreferenceManager.getDefaultSharedPreferences(getContext())
                        .edit()
                        .putString("previous_auto_correct_status", modeIndex)
                        .apply();
            }
        }
    }

    /**
     * Reads the vibration and sound switches from SettingService and enables or disables the
     * matching rows, skipping any row that is not on the screen.
     */
    public final void updateVibrationAndSoundState() {
        final SettingService settingService = (SettingService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        final boolean vibrationOn = settingService.isVibrationOn();
        final Preference vibrationDurationSettingsPref =
                findPreference("pref_vibration_duration_settings");
        if (vibrationDurationSettingsPref != null) {
            vibrationDurationSettingsPref.setEnabled(vibrationOn);
        }
        final boolean soundOn = settingService.isSoundOn();
        final Preference keypressSoundVolumeSettingsPref =
                findPreference("pref_keypress_sound_volume");
        if (keypressSoundVolumeSettingsPref != null) {
            keypressSoundVolumeSettingsPref.setEnabled(soundOn);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the preference tree whose rows onActivityCreated later finds by key.
        addPreferencesFromResource(R.xml.prefs_advanced_compat);
    }
}
