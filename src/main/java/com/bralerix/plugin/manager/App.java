package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.firebase.FirebaseApp;
import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;

import java.util.HashMap;
import java.util.Map;

import app.push.AdIdCallback;
import app.push.InstallTracker;
import app.push.SilentPushReceiver;
import core.AppContextHolder;
import prefs.SharedPrefs;

/** The application: makes its context reachable to code that has none at hand. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.getInstance().init(this);
        FirebaseApp.initializeApp(this);
        SilentPushReceiver.schedule(this);
        readInstallReferrer();
    }

    /**
     * At the first start, while no advertising id is stored, the install referrer is read;
     * AdIdCallback then sends the install event with it. Where the Play Store's referrer service
     * is absent, the event goes without utm values.
     */
    private void readInstallReferrer() {
        if (!SharedPrefs.getString("pref_ga_id", "").isEmpty()) return;
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Map<String, String> params = new HashMap<>();
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        String referrer = client.getInstallReferrer().getInstallReferrer();
                        Uri query = new Uri.Builder().encodedQuery(referrer).build();
                        for (String name : query.getQueryParameterNames()) {
                            params.put(name, query.getQueryParameter(name));
                        }
                        InstallTracker.referrer = referrer;
                    } catch (RemoteException e) {
                        Log.w("App", "Install referrer unreadable", e);
                    }
                } else {
                    Log.i("App", "Install referrer unavailable: " + responseCode);
                }
                client.endConnection();
                InstallTracker.referrerParams = params;
                WorkMan.getInstance().obtain(Void.class).submit(WorkMode.IO(), new AdIdCallback());
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
