package download;

/** The state of a running download. */
public final class DownloadState {
    private DownloadState() {
    }

    /** Hears a download's progress: content length, bytes so far and bytes just added. */
    public interface Callback {
        void onProgress(long contentLength, long bytesDownloaded, long bytesAdded);
    }
}
