/*
 * Returns the "rules" folder under the app's files directory, creating it on each call when it is
 * missing.
 */
package n2;

import java.io.File;

import core.AppContextHolder;

/** Where the downloaded rule files are kept. */
public final class RuleDirectory {
    private RuleDirectory() {
    }

    public static File getDirectory() {
        File directory = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "rules");
        directory.mkdirs();
        return directory;
    }
}
