// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), not usable here: crash reports go to a Firebase project, which can't be had, so a recorded exception is written to the log instead.
package com.google.firebase.crashlytics;

import android.util.Log;

/** The members the app calls. While collection is on, a recorded exception goes to the log. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Kept in memory only, whereas the library persists this setting across app launches.
     */
    private volatile boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void recordException(Throwable throwable) {
        if (!collectionEnabled) return;
        Log.w("Crashlytics", "non-fatal exception", throwable);
    }
}
