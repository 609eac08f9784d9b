/* Stand-in for OkHttp's internal hex-digit parser (okhttp3.internal, no public counterpart). */
package net;

public final class HostUtil {
    private HostUtil() {
    }

    /** The value of an ASCII hex digit, or -1. */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }
}
