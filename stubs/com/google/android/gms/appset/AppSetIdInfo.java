/* Stand-in for Google Play services' app set id (play-services-appset), which Maven Central does not serve: the id. */
package com.google.android.gms.appset;

public class AppSetIdInfo {
    private final String id;

    public AppSetIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
