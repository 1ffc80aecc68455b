package com.velmetia.kyshortcut.AD;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's ad and network wrapper. Stand-in for the ad service: it shows no ad and reports
 * result(false) at once.
 */
public class ADSDK {
    /** Where the two policy pages live: the app's own assets. */
    public static final String HOST = "file:///android_asset";
    public static boolean mIsGDT;

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showAD(Context context, boolean isFull, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean finish);
    }
}
