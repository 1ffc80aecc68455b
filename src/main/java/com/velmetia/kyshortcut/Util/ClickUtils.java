/*
 * Gives a 40 ms one-shot vibration as tap feedback.
 */
package com.velmetia.kyshortcut.Util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class ClickUtils {

    private static final long VIBRATE_TIME = 40;

    /**
     * A short vibration to confirm that a desktop shortcut fired.
     */
    public static void Click(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older devices take the duration-only call, so both
        // paths vibrate for VIBRATE_TIME milliseconds at default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_TIME, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATE_TIME);
        }
    }
}
