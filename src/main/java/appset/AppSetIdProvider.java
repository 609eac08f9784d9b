package appset;

import com.google.android.gms.appset.AppSetIdInfo;

/** Holds the app set id once the app set client reports it. */
public final class AppSetIdProvider {
    public String appSetId;

    public static void handleAppSetId(AppSetIdProvider provider, AppSetIdInfo info) {
        provider.appSetId = info.getId();
    }
}
