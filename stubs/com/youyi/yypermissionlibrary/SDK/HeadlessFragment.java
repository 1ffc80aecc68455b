// Stand-in helper for youyi's permission / picker libraries: an invisible android.app.Fragment that asks for permissions or starts an activity and hands back the result.
package com.youyi.yypermissionlibrary.SDK;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public class HeadlessFragment extends Fragment {

    public interface OnPermissionResult {
        void result(String[] permissions, int[] grantResults);
    }

    public interface OnActivityResult {
        void result(int resultCode, Intent data);
    }

    private static final int REQUEST_CODE = 0x5A5;

    private String[] mPermissions;
    private OnPermissionResult mPermissionListener;
    private Intent mIntent;
    private OnActivityResult mActivityListener;

    public static void requestPermissions(Activity activity, String[] permissions, OnPermissionResult listener) {
        HeadlessFragment fragment = new HeadlessFragment();
        fragment.mPermissions = permissions;
        fragment.mPermissionListener = listener;
        attach(activity, fragment);
    }

    public static void startForResult(Activity activity, Intent intent, OnActivityResult listener) {
        HeadlessFragment fragment = new HeadlessFragment();
        fragment.mIntent = intent;
        fragment.mActivityListener = listener;
        attach(activity, fragment);
    }

    private static void attach(Activity activity, HeadlessFragment fragment) {
        activity.getFragmentManager().beginTransaction()
                .add(fragment, "HeadlessFragment" + System.identityHashCode(fragment))
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions != null) {
            requestPermissions(mPermissions, REQUEST_CODE);
        } else if (mIntent != null) {
            try {
                startActivityForResult(mIntent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                deliverActivityResult(Activity.RESULT_CANCELED, null);
            }
        } else {
            // Recreated by the system without a pending request: nothing to wait for.
            detach();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        OnPermissionResult listener = mPermissionListener;
        mPermissionListener = null;
        detach();
        if (listener != null) {
            listener.result(permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            deliverActivityResult(resultCode, data);
        }
    }

    private void deliverActivityResult(int resultCode, Intent data) {
        OnActivityResult listener = mActivityListener;
        mActivityListener = null;
        detach();
        if (listener != null) {
            listener.result(resultCode, data);
        }
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
