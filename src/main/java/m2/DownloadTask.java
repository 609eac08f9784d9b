package m2;

import com.applovin.exoplayer2.a.x_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import crash.BackgroundTasks;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads [url] into [file] off the main thread, then hands the file to its callback. */
public final class DownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final File file;
    private final x_2 callback;

    public DownloadTask(String url, File file, x_2 callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void execute() {
        BackgroundTasks.EXECUTOR.execute(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                File partial = new File(file.getPath() + ".part");
                try (InputStream in = response.body().byteStream();
                        FileOutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (partial.renameTo(file)) {
                    callback.a(file);
                }
            } catch (IOException ignored) {
                // a failed download leaves no file, so the next call tries again
            }
        });
    }

    /** Told of the file that a download wrote. */
    public interface Callback {
        void onFileRead(File file);
    }
}
