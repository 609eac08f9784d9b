package b8;

import java.io.File;

/** Told of the file that a download wrote. */
public interface DiyDownloadDialog {
    void onFileRead(File file);
}
