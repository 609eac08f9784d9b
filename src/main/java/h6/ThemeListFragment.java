package h6;

import android.os.Bundle;

/** Saved state of a list screen. */
public final class ThemeListFragment {
    private ThemeListFragment() {
    }

    /** Writes its state into the bundle being saved. */
    public interface SaveCallback {
        void save(Bundle bundle);
    }
}
