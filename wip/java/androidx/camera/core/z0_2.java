package androidx.camera.core;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.home.ActivateSuccessDialog;

import com.bralerix.ui.main.MainActivity;

/**
 * The app's merged activity-result callbacks that R8 placed in this package; the kind picks the
 * caller's branch.
 */
public final class z0_2 implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int kind;

    public z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 15: {
                // Back from the keyboard setup that the main screen's activate bar opened: once
                // the keyboard is enabled and chosen, the user is told it worked.
                MainActivity activity = (MainActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK && !activity.isFinishing()) {
                    new ActivateSuccessDialog().showAllowingStateLoss(
                            activity.getSupportFragmentManager(), "activate_success");
                }
                return;
            }
        }
    }
}
