/*
 * A single shared, stateless dialog action whose click only dismisses the dialog it receives.
 */
package picker;

import dialog.BaseDialog;

/** Closes the dialog. */
public final class DismissAction implements BaseDialog.Action {
    public static final DismissAction INSTANCE = new DismissAction();

    private DismissAction() {
    }

    @Override
    public void onClick(BaseDialog dialog) {
        dialog.dismiss();
    }
}
