/*
 * Work callback that reads the device advertising ID and saves it in preferences and in a debug
 * field. It then sends the pending install event with the referrer data held in InstallTracker and
 * clears that data.
 */
package app.push;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalrara.modulesystem.workman.WorkMan;

import prefs.SharedPrefs;
import core.AppContextHolder;
import logging.DebugSettings;

public final class AdIdCallback implements WorkMan.WorkSubmitCallback {

    @Override
    public final void done(Object result) {
        Class<?> cls2 = (Class<?>) result;
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context != null) {
                // This lookup blocks and can throw, so it has to run off the main thread; any
                // failure, including a null-params send, is swallowed by the catch below.
                AdvertisingIdClient.Info aname = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (aname != null) {
                    String id = aname.getId();
                    SharedPrefs.putString("pref_ga_id", id);
                    DebugSettings.advertisingId = id;
                    InstallTracker.sendInstallEvent(context, InstallTracker.referrer, InstallTracker.referrerParams, id);
                    // With the params cleared, a later run reaches sendInstallEvent with null
                    // params, which throws inside the try, so the same install data is not sent
                    // twice.
                    InstallTracker.referrer = null;
                    InstallTracker.referrerParams = null;
                }
            }
        } catch (Throwable ignored1) {
        }
    }
}
