// Stand-in for youyi's photo chooser library (yychosesdk): takes a picture with the camera or picks one from the gallery and saves it as a JPEG in the cache directory.
package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.HeadlessFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class YYChoseSDK {

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isCompressImg);

        void onCancel();
    }

    private final Context mContext;

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    public void camera(OnSelectListener listener) {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), listener);
    }

    public void chosePic(boolean b, int max, OnSelectListener listener) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, listener);
    }

    private void start(Intent intent, final OnSelectListener listener) {
        if (!(mContext instanceof Activity)) {
            listener.onCancel();
            return;
        }
        HeadlessFragment.startForResult((Activity) mContext, intent, new HeadlessFragment.OnActivityResult() {
            @Override
            public void result(int resultCode, Intent data) {
                String path = resultCode == Activity.RESULT_OK && data != null ? save(data) : null;
                if (path == null) {
                    listener.onCancel();
                } else {
                    ArrayList<Photo> photos = new ArrayList<>();
                    photos.add(new Photo(path));
                    listener.onResult(photos, true);
                }
            }
        });
    }

    /** Decodes the returned picture and writes it as a JPEG into the cache directory; null on failure. */
    private String save(Intent data) {
        try {
            Bitmap bitmap = null;
            Uri uri = data.getData();
            if (uri != null) {
                InputStream in = mContext.getContentResolver().openInputStream(uri);
                if (in != null) {
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            if (bitmap == null) {
                return null;
            }
            File file = new File(mContext.getCacheDir(), "chose_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
