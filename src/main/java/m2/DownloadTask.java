package m2;

import com.applovin.exoplayer2.a.FileDownloadCallback;

import java.io.File;

import download.DownloadManager;

/** Downloads [url] into [file] through the app's DownloadManager, then hands the file to its callback. */
public final class DownloadTask {
    private final String url;
    private final File file;
    private final FileDownloadCallback callback;

    public DownloadTask(String url, File file, FileDownloadCallback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void execute() {
        // A failed download leaves no file, so the next call tries again.
        DownloadManager.getInstance().download(url, file, callback);
    }

    /** Told of the file that a download wrote. */
    public interface Callback {
        void onFileRead(File file);
    }
}
