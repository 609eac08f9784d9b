package reportfiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import core.AppContextHolder;

/** Writes report files into the app's "instrument" folder. */
public final class ReportFiles {
    private ReportFiles() {
    }

    private static File getDirectory() {
        File directory = new File(AppContextHolder.getInstance().getContext().getCacheDir(), "instrument");
        directory.mkdirs();
        return directory;
    }

    public static void write(String fileName, String content) {
        try (FileOutputStream out = new FileOutputStream(new File(getDirectory(), fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a report that cannot be written is dropped
        }
    }
}
