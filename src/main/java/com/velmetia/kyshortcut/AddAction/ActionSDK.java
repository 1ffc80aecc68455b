/*
 * Turns a stored ActionBean into a system effect. doAction checks the action's app package first,
 * then prefers its URL scheme, and only then switches on the enum for actions without a scheme:
 * dialing, opening web pages or images, the torch, volume, brightness, ringer modes and settings
 * pages. Most paths end in startIntent, which turns a failed start into the same warning
 * showNotInstalled gives for a missing app. The only state is the singleton's torch helper,
 * created on first use.
 */
package com.velmetia.kyshortcut.AddAction;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;

import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;
import com.velmetia.kyshortcut.AddAction.Enum.GroupEnum;
import com.velmetia.kyshortcut.Bean.SQL.ActionBean;
import com.velmetia.kyshortcut.Bean.SQL.DetailBean;
import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.LayoutDialogUtil;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs a stored action. Process-wide singleton; the torch helper is kept in a field so that every
 * SYSTEM_LIGHT shortcut toggles the same FlashUtils and its remembered state.
 */
public class ActionSDK {

    /**
     * Built eagerly when the class loads; the private constructor keeps this the only instance,
     * which is what keeps mFlashUtils shared.
     */
    private static final ActionSDK ourInstance = new ActionSDK();

    /**
     * Null until the first SYSTEM_LIGHT action.
     */
    private FlashUtils mFlashUtils;

    public static ActionSDK getInstance() {
        return ourInstance;
    }

    private ActionSDK() {
    }

    /**
     * Fire-and-forget form: passes a no-op runnable because the full form may later call
     * onAnswered.run(), and drops the returned flag.
     */
    public void doAction(Context context, ActionBean bean) {
        doAction(context, bean, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Runs bean.getActioEnum(). An action bound to an app package does nothing but warn when that
     * app is not installed. A scheme holding %s first asks for the text to put in its place.
     * Returns true when the action asks the user first (a %s scheme, TOOL_PNG); onAnswered runs once
     * that question is answered or cancelled.
     */
    public boolean doAction(final Context context, ActionBean bean, final Runnable onAnswered) {
        final ActionEnum actionEnum = bean.getActioEnum();
        // A bean with no enum, such as a row whose enum column was empty, does nothing.
        if (actionEnum == null) {
            return false;
        }
        // Actions tried from the chooser carry no DetailBean.
        DetailBean detailBean = bean.getDetailBean();
        if (detailBean == null) {
            detailBean = new DetailBean();
        }

        String packName = actionEnum.getPackName();
        // Checked before the scheme and the switch, so a missing app stops every kind of action;
        // it also means the later getLaunchIntentForPackage calls for the same package, in
        // TOOL_WX_SAO and the default case, find an intent.
        if (!TextUtils.isEmpty(packName) && context.getPackageManager().getLaunchIntentForPackage(packName) == null) {
            showNotInstalled(context, actionEnum);
            return false;
        }

        final String urlScheme = actionEnum.getUrlScheme();
        // A non-empty scheme wins over the switch: such an enum never reaches the cases below.
        if (!TextUtils.isEmpty(urlScheme)) {
            if (urlScheme.contains("%s")) {
                LayoutDialogUtil.getInstance().edit(context, InputType.TYPE_CLASS_TEXT, actionEnum.getActionName(), "请输入内容", "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        openView(context, String.format(urlScheme, str), actionEnum);
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // The dismiss listener fires however the dialog closes, so onAnswered runs
                    // both after a confirmed entry and after a cancel.
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        onAnswered.run();
                    }
                });
                // true tells the caller to wait for onAnswered; a scheme without %s opens at once
                // and falls through to return false.
                return true;
            } else {
                openView(context, urlScheme, actionEnum);
            }
            return false;
        }

        switch (actionEnum) {
            case TOOL_WX_SAO: {
                // Same extra as ActionIntentActivity.openWxZxing: WeChat opens straight on its scanner.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startIntent(context, intent, actionEnum);
            }
            break;
            case TOOL_PNG:
                editPng(context, onAnswered);
                // editPng runs onAnswered on each of its exits, so the caller can rely on this
                // true.
                return true;
            case TOOL_WEB: {
                String url = getText(detailBean);
                if (!url.contains("://")) {
                    url = "http://" + url;
                }
                openView(context, url, actionEnum);
            }
            break;
            case TOOL_CALL: {
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getText(detailBean)));
                // Like every intent started here, it gets NEW_TASK, which startActivity requires
                // when context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent(context, intent, actionEnum);
            }
            break;
            case Too_IMG: {
                // For this action the stored text is a file path; a missing file warns and returns
                // before any intent is built.
                File file = new File(getText(detailBean));
                if (!file.exists()) {
                    ToastUtil.warning("图片不存在：" + file.getPath());
                    return false;
                }
                // The authority must equal the one the app's FileProvider is declared with; the
                // read grant below lets the viewer open that content URI.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent(context, intent, actionEnum);
            }
            break;
            case SYSTEM_LIGHT:
                if (mFlashUtils == null) {
                    // Built on the application context, so the shared helper holds no reference to
                    // the calling screen.
                    mFlashUtils = new FlashUtils(context.getApplicationContext());
                }
                mFlashUtils.converse();
                break;
            case SYSTEM_VOLUME_NUM: {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // progress is taken as a percent of the maximum; multiplying first keeps integer
                // division from rounding to zero: max 15, progress 60 gives 900 / 100 = 9, where
                // 60 / 100 * 15 would give 0.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * detailBean.getProgress() / 100, AudioManager.FLAG_SHOW_UI);
            }
            break;
            case SYSTEM_SCREEN_NUM:
                // From API 23 writing system settings needs the user's grant; without it the grant
                // page opens and brightness stays as it was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startIntent(context, intent, actionEnum);
                } else {
                    // Manual mode first, so the fixed value below is the level the screen uses.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    // Brightness runs 0 to 255: progress 40 gives 255 * 40 / 100 = 10200 / 100 =
                    // 102.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255 * detailBean.getProgress() / 100);
                }
                break;
            case SYSTEM_MODEL_QUEIT:
                setRingerMode(context, AudioManager.RINGER_MODE_SILENT, actionEnum);
                break;
            case SYSTEM_MODEL_VIBRARY:
                setRingerMode(context, AudioManager.RINGER_MODE_VIBRATE, actionEnum);
                break;
            case SYSTEM_MODEL_STANDER:
                setRingerMode(context, AudioManager.RINGER_MODE_NORMAL, actionEnum);
                break;
            case SYSTEM_GOTO_SETTING:
                openSetting(context, Settings.ACTION_SETTINGS, actionEnum);
                break;
            case SYSTEM_GOTO_WIFI:
                openSetting(context, Settings.ACTION_WIFI_SETTINGS, actionEnum);
                break;
            case SYSTEM_GOTO_FLY:
                openSetting(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS, actionEnum);
                break;
            case SYSTEM_GOTO_DEV:
                openSetting(context, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, actionEnum);
                break;
            case SYSTEM_GOTO_TF:
                openSetting(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS, actionEnum);
                break;
            case SYSTEM_GOTO_APP:
                openSetting(context, Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, actionEnum);
                break;
            case SYSTEM_GOTO_AS:
                openSetting(context, Settings.ACTION_ACCESSIBILITY_SETTINGS, actionEnum);
                break;
            default:
                // No scheme but a package (JD_JinDong, Taobao_BUY, the other TOOL_WX_* ones):
                // just start that app.
                if (!TextUtils.isEmpty(packName)) {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startIntent(context, intent, actionEnum);
                }
                break;
        }
        return false;
    }

    /**
     * Pick one picture, crop it square and report where the crop was saved; onAnswered runs when
     * that is done, cancelled or refused.
     */
    private void editPng(final Context context, final Runnable onAnswered) {
        // Runs after the storage permission answer: a refusal runs onAnswered at once; a grant
        // opens a one-picture chooser.
        YYPerUtils.sdMIThree(context, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
            @Override
            public void result(boolean isGranted, String msg) {
                if (isGranted) {
                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isCompressImg) {
                            // Crops the first chosen picture with the square shape; onAnswered
                            // runs whether or not the cut reports success, and only success shows
                            // the saved path.
                            YYCutSDK.getInstance(context).cut(photos.get(0).path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean action, String path, Bitmap bitmap) {
                                    if (action) {
                                        ToastUtil.success("图片已保存：" + path);
                                    }
                                    onAnswered.run();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            onAnswered.run();
                        }
                    });
                } else {
                    onAnswered.run();
                }
            }
        });
    }

    /**
     * Changing the ringer mode into or out of silent needs Do Not Disturb access from API 23 on;
     * without it the access page is opened instead.
     */
    private void setRingerMode(Context context, int ringerMode, ActionEnum actionEnum) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                openSetting(context, Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, actionEnum);
                // Leaves the ringer mode unchanged on this run; the page opened above is where
                // access is granted.
                return;
            }
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(ringerMode);
    }

    /**
     * Settings pages go through startIntent, so a page the device lacks gives the not-installed
     * warning instead of a crash.
     */
    private void openSetting(Context context, String settingAction, ActionEnum actionEnum) {
        Intent intent = new Intent(settingAction);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent(context, intent, actionEnum);
    }

    /**
     * Used for schemes and web URLs alike; whatever app handles the URI opens it.
     */
    private void openView(Context context, String url, ActionEnum actionEnum) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent(context, intent, actionEnum);
    }

    /**
     * Starts the intent; when nothing can handle it the same warning as for a missing app is shown.
     */
    private void startIntent(Context context, Intent intent, ActionEnum actionEnum) {
        // Catching Exception covers ActivityNotFoundException and any other start failure, such as
        // a SecurityException; all of them get the not-installed warning.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showNotInstalled(context, actionEnum);
        }
    }

    private void showNotInstalled(Context context, ActionEnum actionEnum) {
        // The Wx and Zfb groups use fixed string resources; any other group names the app through
        // getAppName.
        GroupEnum groupEnum = actionEnum.getGroupEnum();
        if (groupEnum == GroupEnum.Wx) {
            ToastUtil.warning(context.getString(R.string.not_wx));
        } else if (groupEnum == GroupEnum.Zfb) {
            ToastUtil.warning(context.getString(R.string.not_zfb));
        } else {
            ToastUtil.warning("未安装" + actionEnum.getAppName());
        }
    }

    private String getText(DetailBean detailBean) {
        String text = detailBean.getText();
        // Null becomes an empty string and surrounding spaces are trimmed, so " 123 " gives "123".
        return text == null ? "" : text.trim();
    }
}
