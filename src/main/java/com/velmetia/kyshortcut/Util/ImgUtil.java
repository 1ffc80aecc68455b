package com.velmetia.kyshortcut.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.velmetia.kyshortcut.AD.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Icons are stored as Base64 strings of PNG bytes (bitmapToString) and read back with
 * stringToBitMap.
 */
public class ImgUtil {

    /**
     * Leaves the view as it is when the string is empty or does not decode.
     */
    public static void setIcon(ImageView imageView, String iconString) {
        Bitmap bitmap = stringToBitMap(iconString);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns null for an empty string or one that is not a Base64 encoded image.
     */
    public static Bitmap stringToBitMap(String iconString) {
        if (TextUtils.isEmpty(iconString)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(iconString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Writes the bitmap as name.jpg into the app's files dir and returns its absolute path, or null
     * when it could not be written. An existing file of that name is replaced.
     */
    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        File file = new File(MyApp.getContext().getFilesDir(), name + ".jpg");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                return null;
            }
            outputStream.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales to the given width keeping the aspect ratio. For example, 200x100 at width 100 gives
     * 100x50.
     */
    public static Bitmap zoomImgWidth(Bitmap bitmap, int width) {
        int height = Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, height), true);
    }
}
