package com.google.android.exoplayer2.offline;

/** Downloads run for the download manager. */
public final class a_2 {
    private a_2() {
    }

    /** One download task: keeps the progress its download last reported. */
    public static final class d_2 implements Downloader.ProgressListener {
        public long contentLength = -1;
        public long bytesDownloaded;
        public float percentDownloaded = -1;

        @Override
        public void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
            this.contentLength = contentLength;
            this.bytesDownloaded = bytesDownloaded;
            this.percentDownloaded = percentDownloaded;
        }
    }
}
