package app.webbridge;

import java.io.Serializable;

public final class SdkInfo {
    /**
     * These are declared Serializable but always hold the Strings set below.
     */
    public final Serializable vendor;
    public final Serializable version;

    // The arguments are ignored; fixed values are always reported.
    public SdkInfo(String vendor, String version) {
        this.vendor = "Vungle";
        this.version = "7.0.0";
    }
}
