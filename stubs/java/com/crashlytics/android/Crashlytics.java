// Stand-in for the Crashlytics crash-reporting service, which is not rebuilt: logException hands
// the exception on to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Logged exception", throwable);
    }
}
