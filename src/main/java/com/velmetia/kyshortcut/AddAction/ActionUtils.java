/*
 * Lets the user pick a new icon for an action from the camera, the photo album or an installed
 * app's icon, or crop the current icon, and hands the result back as an image string through
 * OnIconStringListener. setIcon shows the menu; the camera and album paths first ask for a
 * permission, then send the chosen photo through resloveIcon to be cropped square and resized. The
 * app-icon path draws the app's Drawable into a Bitmap with drawableToBitamp. The listener is
 * called only on success, and cancelling or denying a permission ends the flow without any
 * callback.
 */
package com.velmetia.kyshortcut.AddAction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.ImgUtil;
import com.velmetia.kyshortcut.Util.LayoutDialogUtil;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ActionUtils {
    public static void setIcon(final Context context, String iconString, final OnIconStringListener onIconStringListener) {
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        // The fourth entry, editing the current image, is offered only when an icon string exists,
        // because case 3 decodes that string.
        if (TextUtils.isEmpty(iconString)) {
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_p_camera, "前往拍照", null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_chose_pic, "选择相册", null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_group_app, "应用图标", null));
        } else {
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_p_camera, "前往拍照", null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_chose_pic, "选择相册", null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_group_app, "应用图标", null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_edit_time, "编辑图片", null));
        }

        LayoutDialogUtil.getInstance().buttomMenuDialog(context, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int passage) {
                // The index follows the menu order built above: 0 camera, 1 album, 2 app icon, 3
                // edit current icon.
                switch (passage) {
                    case 0:
                        // The picker opens only when the permission request reports success; a
                        // refusal ends the flow silently.
                        YYPerUtils.cameraThree(context, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                            @Override
                            public void result(boolean action, String msg) {
                                if (action) {
                                    YYChoseSDK.getInstance(context).camera(new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isCompressImg) {
                                            resloveIcon(context, isCompressImg, photos, onIconStringListener);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1:
                        YYPerUtils.sdMIThree(context, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                            @Override
                            public void result(boolean action, String msg) {
                                if (action) {
                                    // Asks the picker for a single photo, so resloveIcon only
                                    // needs the first entry.
                                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isCompressImg) {
                                            resloveIcon(context, isCompressImg, photos, onIconStringListener);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 2:
                        YYSDK.getInstance().choseAPP(context, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean action, AppBean bean) {
                                if (action) {
                                    // The app icon is used at its own size; unlike the photo paths
                                    // it is neither cropped nor resized.
                                    Drawable drawable = bean.getAppIcon();
                                    Bitmap bitmap = drawableToBitamp(drawable);
                                    if (onIconStringListener != null) {
                                        onIconStringListener.result(ImgUtil.bitmapToString(bitmap));
                                    }
                                }
                            }
                        });
                        break;
                    case 3:
                        //保存当前图标为临时图片后裁剪
                        String path = ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.stringToBitMap(iconString), "temp");

                        YYCutSDK.getInstance(context).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                            @Override
                            public void result(boolean action, String path, Bitmap bitmap) {
                                if (action) {
                                    // The cropped bitmap is resized through zoomImgWidth with 100
                                    // before encoding, as in resloveIcon.
                                    Bitmap theBitmap = ImgUtil.zoomImgWidth(bitmap, 100);
                                    if (onIconStringListener != null) {
                                        onIconStringListener.result(ImgUtil.bitmapToString(theBitmap));
                                    }
                                }
                            }
                        });


                        break;
                }
            }
        }, false);

    }

    /**
     * 处理图标
     */
    private static void resloveIcon(final Context context, boolean isCompressImg, List<Photo> photos, final OnIconStringListener onIconStringListener) {
        // Continues only when isCompressImg is true, and then uses only the first photo; otherwise
        // the listener is never called.
        if (isCompressImg) {
            String path = photos.get(0).path;
            YYCutSDK.getInstance(context).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                @Override
                public void result(boolean action, String path, Bitmap bitmap) {
                    if (action) {
                        Bitmap theBitmap = ImgUtil.zoomImgWidth(bitmap, 100);
                        if (onIconStringListener != null) {
                            onIconStringListener.result(ImgUtil.bitmapToString(theBitmap));
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the new icon encoded by ImgUtil.bitmapToString, the same string form that
     * ActionBean stores.
     */
    public static interface OnIconStringListener{
        void result(String iconString);
    }

    /**
     * Drawable转换成Bitmap
     */
    private static Bitmap drawableToBitamp(Drawable drawable) {
        //取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        // The drawable must report positive intrinsic dimensions, because Bitmap.createBitmap
        // rejects a width or height of zero or less.
        int h = drawable.getIntrinsicHeight();


        System.out.println("Drawable转Bitmap");
        // Keeps an alpha channel only when the drawable is not opaque. Example: a translucent
        // 96x96 icon gives a 96x96 ARGB_8888 bitmap, while an opaque one uses RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw into an empty area, so they are set to cover the
        // whole bitmap.
        drawable.setBounds(0, 0, w, h);
        //把 drawable 内容画到画布中
        drawable.draw(canvas);


        return bitmap;
    }
}
