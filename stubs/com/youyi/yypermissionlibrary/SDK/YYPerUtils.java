// Stand-in for youyi's permission library (yypermissionlibrary): checks runtime permissions and asks for the missing ones, reporting the outcome.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class YYPerUtils {

    public static void sd(Context context, String purpose, OnPerListener listener) {
        request(context, purpose, listener,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void sdThree(Context context, String purpose, OnPerListener listener) {
        request(context, purpose, listener,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void sdMIThree(Context context, String purpose, OnPerListener listener) {
        if (Build.VERSION.SDK_INT >= 33) {
            request(context, purpose, listener, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            request(context, purpose, listener, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public static void cameraThree(Context context, String purpose, OnPerListener listener) {
        request(context, purpose, listener, Manifest.permission.CAMERA);
    }

    private static void request(Context context, String purpose, final OnPerListener listener, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            listener.result(true, "已授权");
            return;
        }
        if (!(context instanceof Activity)) {
            listener.result(false, "无法申请权限：需要Activity");
            return;
        }
        Toast.makeText(context, purpose, Toast.LENGTH_LONG).show();
        HeadlessFragment.requestPermissions((Activity) context, permissions, new HeadlessFragment.OnPermissionResult() {
            @Override
            public void result(String[] asked, int[] grantResults) {
                boolean granted = grantResults != null && grantResults.length > 0;
                if (granted) {
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                        }
                    }
                }
                listener.result(granted, granted ? "已授权" : "权限被拒绝");
            }
        });
    }
}
