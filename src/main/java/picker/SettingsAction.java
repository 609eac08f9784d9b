package picker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialog;

/** Opens the app's system settings page, where a denied permission can be granted, and closes the dialog. */
public final class SettingsAction implements BaseDialog.Action {
    private final FragmentActivity activity;

    public SettingsAction(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(BaseDialog dialog) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
