package com.applovin.exoplayer2.a;

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment;

import io.RefreshCallback;

/**
 * The app's own lambda class (R8-merged, placed in a library package). Tag 16: the download
 * page's sticker row dragged past its end reports a "more" request and reads the page again.
 */
public final class StickerRowRefresh implements RefreshCallback {
    private final Object target;
    private final int kind;

    public StickerRowRefresh(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void refreshDownloadRecommend() {
        if (kind == 16) {
            DownloadRecommendFragment fragment = (DownloadRecommendFragment) target;
            fragment.getViewModel().reportMoreClick("sticker");
            fragment.getViewModel().requestPage();
        }
    }
}
