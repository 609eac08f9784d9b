package viewtracking;

import android.view.View;

/** Watches a shown view and reports when it stays black. */
public final class ViewTracker {
    private ViewTracker() {
    }

    public interface Callback {
        void onBlackViewDetected(View view);
    }
}
