// Stand-in for the maker's view library: app-wide entry point (context for toasts, list/app chooser dialogs, compliance lists).
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class YYSDK {

    public enum YToastEnum {
        success, warn, err
    }

    public interface OnAppChoseListener {
        void result(boolean isOk, AppBean bean);
    }

    private static final YYSDK INSTANCE = new YYSDK();

    private Context mContext;

    private YYSDK() {
    }

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    /** The application context kept by init (null before init). */
    public Context getContext() {
        return mContext;
    }

    /** The maker's signing key is not known to this stand-in, so the check never passes. */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public static void toast(YToastEnum type, String msg) {
        switch (type) {
            case success:
                ToastUtil.success(msg);
                break;
            case warn:
                ToastUtil.warning(msg);
                break;
            default:
                ToastUtil.err(msg);
                break;
        }
    }

    public void jumpShareList(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("个人信息共享清单")
                .setMessage("本版本不与任何第三方共享个人信息。")
                .setPositiveButton("确定", null)
                .show();
    }

    public void jumpShareSDK(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("第三方SDK目录")
                .setMessage("本版本未集成任何第三方SDK。")
                .setPositiveButton("确定", null)
                .show();
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onSelect(which, items[which]);
                }
            }
        });
        builder.show();
    }

    public void choseAPP(Context context, String title, final OnAppChoseListener listener) {
        final PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        String[] labels = new String[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(apps.get(i).loadLabel(pm));
        }
        final String[] names = labels;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ResolveInfo info = apps.get(which);
                AppBean bean = new AppBean(names[which], info.activityInfo.packageName, info.loadIcon(pm));
                if (listener != null) {
                    listener.result(true, bean);
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.result(false, null);
                }
            }
        });
        builder.show();
    }
}
