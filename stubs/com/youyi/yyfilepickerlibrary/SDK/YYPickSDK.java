// Stand-in for youyi's file picker library (yyfilepickerlibrary): simple AlertDialog pickers for a folder or a file on external storage.
package com.youyi.yyfilepickerlibrary.SDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class YYPickSDK {

    public interface OnFolderListener {
        void result(boolean isOk, String msg, String path);
    }

    public interface OnPickListener {
        void result(boolean isOk, String msg, List<String> paths);
    }

    private final Context mContext;

    private YYPickSDK(Context context) {
        mContext = context;
    }

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    public void choseFolder(OnFolderListener listener) {
        showFolder(Environment.getExternalStorageDirectory(), listener);
    }

    private void showFolder(final File dir, final OnFolderListener listener) {
        final List<File> subDirs = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory()) {
                    subDirs.add(child);
                }
            }
        }
        String[] names = new String[subDirs.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = subDirs.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle(dir.getAbsolutePath())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showFolder(subDirs.get(which), listener);
                    }
                })
                .setPositiveButton("选择此文件夹", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true, "", dir.getAbsolutePath());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false, "已取消", null);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.result(false, "已取消", null);
                    }
                })
                .show();
    }

    public void choseFile(final String ext, int max, boolean b, final OnPickListener listener) {
        final List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), "." + ext, found);
        if (found.isEmpty()) {
            listener.result(false, "没有找到." + ext + "文件", null);
            return;
        }
        Collections.sort(found);
        String[] names = new String[found.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = found.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("选择." + ext + "文件")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<String> paths = new ArrayList<>();
                        paths.add(found.get(which).getAbsolutePath());
                        listener.result(true, "", paths);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false, "已取消", null);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.result(false, "已取消", null);
                    }
                })
                .show();
    }

    private static void collect(File dir, String suffix, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, suffix, out);
            } else if (child.getName().endsWith(suffix)) {
                out.add(child);
            }
        }
    }
}
