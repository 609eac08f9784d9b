/*
 * Keeps a priority queue of download tasks and hands exactly one at a time to DownloadManager.
 * When that transfer completes or fails, the next task is polled. The running flag marks a
 * transfer in flight, so enqueue starts work only when idle.
 */
package transfer;

import java.io.File;
import java.util.PriorityQueue;

import download.DownloadManager;

/**
 * Runs download tasks one at a time on the app's download client, the highest priority first.
 */
public final class Downloader {
    /**
     * Comparing b before a puts the highest priority at the head; with queued priorities 1 and 5,
     * the task with 5 runs first.
     */
    private final PriorityQueue<DownloadTask> queue =
            new PriorityQueue<>(8, (a, b) -> Integer.compare(b.priority, a.priority));
    private boolean running;

    private Downloader() {
    }

    public static final class Holder {
        public static final Downloader INSTANCE = new Downloader();
    }

    public DownloadTask createTask(String url, String path) {
        return new DownloadTask(new DownloadTask.Request(url, path));
    }

    public synchronized void enqueue(DownloadTask task) {
        queue.add(task);
        if (!running) next();
    }

    private synchronized void next() {
        DownloadTask task = queue.poll();
        // An empty queue clears running, so the next enqueue starts the chain again.
        running = task != null;
        if (task == null) return;
        DownloadManager.getInstance().download(task.request.url, new File(task.request.path), new DownloadManager.Callback() {
            @Override
            public void onProgress(int progress) {
                task.onProgress(progress);
            }

            @Override
            public void onComplete(File file) {
                task.onComplete(file);
                // The next task starts only after the listener has heard the end of this one.
                next();
            }

            @Override
            public void onFailed(java.io.IOException error) {
                task.onFailed(error);
                next();
            }
        });
    }
}
