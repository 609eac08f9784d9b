package d8;

import java.io.File;

/** A crash report on disk and the id it is sent under. */
public final class CrashReportFile {
    private final File file;
    private final String identifier;

    public CrashReportFile(File file, String identifier) {
        this.file = file;
        this.identifier = identifier;
    }

    public File getFile() {
        return file;
    }

    public String getIdentifier() {
        return identifier;
    }
}
