/*
 * Builds a preference list with one row per language from LanguageManager, added after the rows
 * inflated from the auto-correct XML. Each row's click is forwarded to the host activity. The host
 * must implement PreferenceClickListener, because onAttach casts the context to it; the reference
 * is dropped in onDetach.
 */
package sticker.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import java.util.ArrayList;

import language.LanguageItem;
import language.LanguageManager;

public class LanguageSettingsFragment extends PreferenceFragmentCompat {
    public PreferenceClickListener callback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LanguageManager info = LanguageManager.getInstance();
        // With no manager or no language list, only the inflated rows are shown.
        if (info != null && info.languages != null) {
            for (LanguageItem language : (ArrayList<LanguageItem>) info.languages) {
                Preference preference = new Preference(getContext());
                // Every language row gets the same key, so the rows differ only by title and
                // object.
                preference.setKey("pref_language_settings");
                preference.setTitle(language.name);
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // Reads callback at click time, so it uses whichever host is attached at
                        // that moment.
                        return callback.onPreferenceClick(preference);
                    }
                });
                getPreferenceScreen().addPreference(preference);
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        addPreferencesFromResource(R.xml.prefs_auto_correct_settings);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement PreferenceClickListener.
        callback = (PreferenceClickListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.color.white);
        // Removes the dividers between rows.
        setDividerHeight(0);
    }
}
