package androidx.core.widget;

import app.home.HomeFragment;

/**
 * The app's own deferred step (an R8-merged lambda class), posted by its callers; the tag picks
 * what it runs.
 */
public final class ReportPageRunnable implements Runnable {
    private final Object target;
    private final int tag;

    public ReportPageRunnable(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            // HomeTabSelectedListener: once a tab is selected, the page it shows is reported.
            case 28:
                ((HomeFragment) target).reportCurrentPage();
                return;
            default:
        }
    }
}
