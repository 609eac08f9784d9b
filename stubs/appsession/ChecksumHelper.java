/* Stand-in for the Facebook SDK's package checksum helper (internal in facebook-core, no public counterpart): the APK's MD5, which the app's activation log sends. */
package appsession;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class ChecksumHelper {
    private ChecksumHelper() {
    }

    /** The package manager's own checksum of the app: not requested here, so callers read the file. */
    public static String fromPackageManager(Context context) {
        return null;
    }

    /** The MD5 of the file at path, as 32 hex digits. */
    public static String fromFile(String path) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
