package androidx.activity.result;

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment;

import io.RefreshCallback;

/**
 * The app's own lambda class (R8-merged, placed in a library package). Tag 14: the download
 * page's cool font row dragged past its end reports a "more" request and reads the page again.
 */
public final class ZalleRioMoreCallback implements RefreshCallback {
    private final Object target;
    private final int kind;

    public ZalleRioMoreCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void refreshDownloadRecommend() {
        if (kind == 14) {
            DownloadRecommendFragment fragment = (DownloadRecommendFragment) target;
            fragment.getViewModel().reportMoreClick("zallerio");
            fragment.getViewModel().requestPage();
        }
    }
}
