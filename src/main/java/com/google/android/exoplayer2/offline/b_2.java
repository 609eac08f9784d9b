package com.google.android.exoplayer2.offline;

/** A download of one media item. */
public final class b_2 {
    private b_2() {
    }

    /** Hears a download's progress: content length, bytes so far and the percent done (-1 unknown). */
    public interface a_2 {
        void b(long contentLength, long bytesDownloaded, float percentDownloaded);
    }
}
