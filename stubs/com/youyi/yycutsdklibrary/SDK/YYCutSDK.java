// Stand-in for youyi's image cutting library (yycutsdklibrary): crops a picture file to its largest centred square and saves it as a PNG.
package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YYCutSDK {

    public enum CutShape {
        Squar
    }

    public interface OnYYCutListener {
        void result(boolean isOk, String path, Bitmap bitmap);
    }

    private final Context mContext;

    private YYCutSDK(Context context) {
        mContext = context;
    }

    public static YYCutSDK getInstance(Context context) {
        return new YYCutSDK(context);
    }

    public void cut(String path, boolean b, CutShape shape, OnYYCutListener listener) {
        Bitmap source = path != null && new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
        if (source == null) {
            listener.result(false, null, null);
            return;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        File file = new File(mContext.getFilesDir(), "cut_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                square.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            listener.result(false, null, null);
            return;
        }
        listener.result(true, file.getAbsolutePath(), square);
    }
}
