/*
 * Turns the device flashlight on and off, choosing the API by SDK level. From M onward it uses
 * CameraManager.setTorchMode on camera id "0". Below that it uses the legacy Camera opened in
 * torch flash mode with a running preview. The legacy Camera object is kept between open() and
 * close() and released on close. converse() flips the light according to status.
 */
package com.velmetia.kyshortcut.AddAction;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * Torch toggle. status records the last state set without error, so repeated open() or close() calls are
 * no-ops.
 */
public class FlashUtils {

    private Camera mCamera = null;
    private CameraManager manager;
    private Context context;
    private boolean status = false;

    public FlashUtils(Context context) {
        // manager is fetched from Lollipop on, but only the M-and-later branches use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    public void open() {
        if (status)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String cameraId = "0";
                manager.setTorchMode(cameraId, true);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here skips setting status, so after a failed torch call the state
                // stays off and a later open() tries again.
                return;
            }
        } else {
            // 判断是否有闪光灯功能
            FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
            // Scans the system features for camera flash. When it is present, one Camera is opened
            // and reused through mCamera.
            for (FeatureInfo f : features) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                    if (mCamera == null) {
                        mCamera = Camera.open();
                    }
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    mCamera.startPreview();
                }
            }
        }

        status = true;

    }

    public void close() {
        if (!status)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String cameraId = "0";
                manager.setTorchMode(cameraId, false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                // status stays true after a failed close, so a later close() tries again.
                return;
            }
        } else {
            // Releasing and clearing mCamera lets the next open() acquire a fresh camera.
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        status = false;
    }

    public void converse() {
        if (status)
            close();
        else open();
    }
}
