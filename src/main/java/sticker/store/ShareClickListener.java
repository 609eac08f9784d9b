/*
 * Click listener for the share row that marks every click as handled and does nothing else.
 */
package sticker.store;

import androidx.preference.Preference;

public final class ShareClickListener implements Preference.OnPreferenceClickListener {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return true;
    }
}
