/*
 * Holds compile-time build constants for an ads library: its package name, partner name, release
 * build type and version values.
 */
package app.ads2;

public final class AdsBuildInfo {
    public static final String LIBRARY_PACKAGE_NAME = "com.vungle.ads";
    public static final boolean DEBUG = false;
    public static final String OMSDK_PARTNER_NAME = "Vungle";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 70000;
    public static final String VERSION_NAME = "7.0.0";
}
