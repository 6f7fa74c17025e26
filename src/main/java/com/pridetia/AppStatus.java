package com.pridetia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether the phone has a connected network, so they can choose between the
 * ads and the no-internet notice.
 */
public class AppStatus {

    private static AppStatus instance = new AppStatus();
    ConnectivityManager connectivityManager;

    public static AppStatus getInstance(Context ctx) {
        instance.connectivityManager = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return instance;
    }

    public boolean isOnline() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
