/*
 * Keeps one boolean under the key "fisrt" in a private preferences file; it reads true until
 * setFisrtData stores another value.
 */
package com.velmetia.kyshortcut.Util;

import android.content.Context;

public class DataUtil {
    private static final String PREFS = "DataUtil";

    public static boolean getFisrtData(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("fisrt", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("fisrt", value).apply();
    }
}
