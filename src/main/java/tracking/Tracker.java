package tracking;

import android.view.View;

/** Tracks a view's impressions. */
public final class Tracker {
    private Tracker() {
    }

    public interface Callback {
        void onImpression(View view);
    }
}
