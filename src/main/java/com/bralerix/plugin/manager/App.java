package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import app.push.SilentPushReceiver;
import core.AppContextHolder;

/** The application: makes its context reachable to code that has none at hand. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.getInstance().init(this);
        FirebaseApp.initializeApp(this);
        SilentPushReceiver.schedule(this);
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
