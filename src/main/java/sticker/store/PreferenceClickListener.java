/*
 * Single-method callback that receives the clicked Preference and returns a boolean.
 */
package sticker.store;

import androidx.preference.Preference;

public interface PreferenceClickListener {
    boolean onPreferenceClick(Preference preference);
}
