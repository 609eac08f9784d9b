package io;

/** Asks the recommendation list to load again. */
public interface RefreshCallback {
    void refreshDownloadRecommend();
}
