package androidx.camera.core;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.main.MainActivity;

import app.home.ActivateSuccessDialog;

/**
 * The app's R8-merged activity-result callback (placed in a library package); the tag picks the
 * screen: 15 is the main screen's activate bar, whose keyboard setup, once done, is greeted with
 * the activation-success dialog.
 */
public final class ActivateResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int tag;

    public ActivateResultCallback(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (tag) {
            case 15: {
                MainActivity activity = (MainActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK && !activity.isFinishing()) {
                    new ActivateSuccessDialog().show(activity.getSupportFragmentManager(), "activate_success");
                }
                return;
            }
            default:
        }
    }
}
