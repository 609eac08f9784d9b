package androidx.activity.result;

import com.bralerix.ui.britenix.data.BritenixProfile;
import com.zalrara.modulesystem.workman.WorkMan;

import app.britenix.data.RemoveUnlockedActionKt;

/**
 * The app's own work step (R8-merged, placed in a library package). Tag 12: the tapped kaomoji /
 * text-art / quote resource is removed from the unlocked ones (off the main thread).
 */
public final class RemoveUnlockedStep implements WorkMan.WorkNextCallback {
    private final Object target;
    private final int kind;

    public RemoveUnlockedStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 12) {
            RemoveUnlockedActionKt.RemoveUnlockedAction((BritenixProfile) target);
        }
        return null;
    }
}
