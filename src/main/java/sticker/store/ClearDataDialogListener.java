/*
 * Positive-button callback for the clear-typing-data dialog. It shows a success toast, then closes
 * the dialog through the fragment, which also sets the fragment's dialog field to null.
 */
package sticker.store;

import androidx.annotation.NonNull;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import dialog.DialogButton;
import dialog.StyledDialog;
import util.ToastUtils;

public final class ClearDataDialogListener implements StyledDialog.ButtonCallback {
    public final AdvancedSettingsFragment fragment;
    public ClearDataDialogListener(AdvancedSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@NonNull final StyledDialog dialog, @NonNull final DialogButton which) {
        ToastUtils.show(R.string.clear_data_success);
        fragment.dismissClearDialog();
    }
}
