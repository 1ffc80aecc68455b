/*
 * Reads app and device facts: this package's version name from the PackageManager, the build
 * brand, model and release, and the ANDROID_ID from secure settings.
 */
package com.velmetia.kyshortcut.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.velmetia.kyshortcut.AD.MyApp;

public class PhoneUtil {
    public static String getAPPVersion() {
        try {
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup of the app's own package failed, so the version reads as an empty string.
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A device id that needs no permission.
     */
    public static String getIMEI(Context context) {
        // The value comes from Settings.Secure, so it can change after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
