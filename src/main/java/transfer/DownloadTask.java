package transfer;

import java.io.File;
import java.io.IOException;

import download.DownloadManager;

/** One queued download: its request and the listener that hears how it goes. */
public final class DownloadTask implements DownloadManager.Callback {

    /** What a task fetches and where it saves it; [extra] is the caller's own tag. */
    public static final class Request {
        public final String url;
        public final String path;
        public Object extra;

        public Request(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }

    /** Hears the task's progress and end, on the main thread. */
    public interface Listener {
        void onProgress(DownloadTask task, int progress);

        void onComplete(DownloadTask task, File file);

        void onFailed(DownloadTask task, IOException error);
    }

    public final Request request;
    /** Higher runs first among queued tasks. */
    public int priority;
    private Listener listener;

    public DownloadTask(Request request) {
        this.request = request;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) listener.onProgress(this, progress);
    }

    @Override
    public void onComplete(File file) {
        if (listener != null) listener.onComplete(this, file);
    }

    @Override
    public void onFailed(IOException error) {
        if (listener != null) listener.onFailed(this, error);
    }
}
