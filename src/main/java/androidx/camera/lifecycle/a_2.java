package androidx.camera.lifecycle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.zallerio.ZalleRioDetailActivity;

/**
 * The app's R8-merged activity-result callback (placed in a library package); the tag picks the
 * screen: 17 is the cool-font detail page, which reads its font's status again when a screen it
 * started comes back.
 */
public final class a_2 implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int tag;

    public a_2(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (tag) {
            case 17:
                ((ZalleRioDetailActivity) target).refreshZalleRioStatus();
                return;
            default:
        }
    }
}
