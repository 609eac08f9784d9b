/*
 * Negative-button callback for the clear-typing-data dialog. It closes the dialog through the
 * fragment, which also clears its reference to the dialog.
 */
package sticker.store;

import androidx.annotation.NonNull;

import dialog.DialogButton;
import dialog.StyledDialog;

public final class CancelDialogListener implements StyledDialog.ButtonCallback {
    public final AdvancedSettingsFragment fragment;
    public CancelDialogListener(AdvancedSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@NonNull final StyledDialog dialog, @NonNull final DialogButton which) {
        fragment.dismissClearDialog();
    }
}
