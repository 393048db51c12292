/*
 * Reports whether the device has a connected active network. The fetch tasks cancel themselves
 * before starting when it returns false.
 */
package com.solmelio.trackerforamazon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing connectivity service is treated as offline.
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
