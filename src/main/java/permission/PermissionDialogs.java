package permission;

import android.os.Bundle;

import dialog.BaseDialog;

/**
 * Builds the dialog that explains a denied permission. Its texts go into {@link #args}, its
 * actions into {@link #builder} and {@link #positiveListener}; {@link Builder#build()} takes them.
 */
public final class PermissionDialogs {
    public static final Bundle args = new Bundle();
    public static final Builder builder = new Builder();
    public static BaseDialog.Action positiveListener;

    private PermissionDialogs() {
    }

    public static final class Builder {
        private BaseDialog.Action negativeListener;
        private int positiveColor;

        public Builder setNegativeListener(BaseDialog.Action listener) {
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveColor(int colorRes) {
            positiveColor = colorRes;
            return this;
        }

        public BaseDialog build() {
            BaseDialog dialog = new BaseDialog();
            dialog.setArguments(new Bundle(args));
            dialog.negativeAction = negativeListener;
            dialog.positiveAction = positiveListener;
            dialog.positiveColor = positiveColor;
            return dialog;
        }
    }
}
