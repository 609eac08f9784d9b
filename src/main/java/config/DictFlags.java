package config;

/** Keyboard dictionary switches. */
public final class DictFlags {
    /** When set, every dictionary counts as on, whatever the debug settings and weights say. */
    public static boolean forceEnabled;

    private DictFlags() {
    }
}
