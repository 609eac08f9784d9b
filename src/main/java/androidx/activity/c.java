package androidx.activity;

import adunits.LaunchHelper;
import com.bralerix.zallerio.ZalleRioDetailActivity;

/**
 * A task of the app's screens, dispatched on actionId. 24: leaves the cool-font detail screen
 * the way its back button does, through the leave interstitial.
 */
public final class c implements Runnable {
    public final int actionId;
    public final Object target;

    public c(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 24: {
                ZalleRioDetailActivity activity = (ZalleRioDetailActivity) target;
                LaunchHelper.INSTANCE.show(activity);
                activity.finish();
                return;
            }
            default:
        }
    }
}
