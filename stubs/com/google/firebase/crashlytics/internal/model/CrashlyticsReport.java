/* Stand-in for Firebase Crashlytics, which no registry serves: the crash-report type that the app's report serializer takes; nothing here makes one, as there is no crash reporter. */
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
