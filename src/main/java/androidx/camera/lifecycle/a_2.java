package androidx.camera.lifecycle;

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment;

import io.RefreshCallback;

/**
 * The app's own lambda class (R8-merged, placed in a library package). Tag 22: the download
 * page's text art row dragged past its end opens the text art page.
 */
public final class a_2 implements RefreshCallback {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void refreshDownloadRecommend() {
        if (kind == 22) {
            ((DownloadRecommendFragment) target).openTextArtPage();
        }
    }
}
