/*
 * Builds one launch intent that opens ActionIntentActivity with the extras flag="executeAuto" and
 * autoID set to the action id, then asks the launcher to pin it. From API 26 the request goes
 * through ShortcutManager and is dropped when the launcher does not support pinning; below API 26
 * it broadcasts the INSTALL_SHORTCUT intent instead. Both public overloads lead into pinShortcut.
 */
package com.velmetia.kyshortcut.Util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.velmetia.kyshortcut.Activity.ActionIntentActivity;
import com.velmetia.kyshortcut.R;

/**
 * Pins desktop shortcuts that run one stored action through ActionIntentActivity.
 */
public class ShortCutUtils {

    public static void addShortcut(Activity activity, String name, String actionID, Bitmap icon) {
        pinShortcut(activity, name, actionID, icon);
    }

    /**
     * Same, with the app icon.
     */
    public static void addShortcut(Activity activity, String name, String actionID) {
        pinShortcut(activity, name, actionID, null);
    }

    /**
     * The shortcut id is the action id, so sending the same action again targets the same
     * shortcut. A null icon means the app icon.
     */
    private static void pinShortcut(Activity activity, String name, String actionID, Bitmap icon) {
        Intent actionIntent = new Intent(activity, ActionIntentActivity.class);
        actionIntent.setAction(Intent.ACTION_VIEW);
        // ActionIntentActivity reads these two extras to find and run the stored action, so
        // renaming either key stops desktop shortcuts that are already pinned.
        actionIntent.putExtra("flag", "executeAuto");
        actionIntent.putExtra("autoID", actionID);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            // Without support nothing is pinned and the caller is not told.
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // A given bitmap becomes the icon as is; otherwise the launcher icon resource is
                // used.
                Icon shortcutIcon = icon != null
                        ? Icon.createWithBitmap(icon)
                        : Icon.createWithResource(activity, R.mipmap.ic_launcher);
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(activity, actionID)
                        .setShortLabel(name)
                        .setIcon(shortcutIcon)
                        .setIntent(actionIntent)
                        .build();
                // The null callback means the app never learns whether the user accepted the pin.
                shortcutManager.requestPinShortcut(shortcutInfo, null);
            }
        } else {
            // Legacy path: launchers that listen for this broadcast create the icon, others ignore
            // it, and no result comes back.
            Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            installIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent);
            installIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            // The bitmap goes as an extra, while the fallback is sent as a resource reference the
            // launcher resolves itself.
            if (icon != null) {
                installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
            } else {
                installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, R.mipmap.ic_launcher));
            }
            activity.sendBroadcast(installIntent);
        }
    }
}
