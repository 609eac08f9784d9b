package m2;

import com.applovin.exoplayer2.a.x_2;

import java.io.File;

import download.DownloadManager;

/** Downloads [url] into [file] through the app's DownloadManager, then hands the file to its callback. */
public final class DownloadTask {
    private final String url;
    private final File file;
    private final x_2 callback;

    public DownloadTask(String url, File file, x_2 callback) {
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
