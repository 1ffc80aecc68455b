/*
 * Runs as a full-screen, title-less screen that first makes sure MyApp is initialised and then
 * dispatches on the "flag" extra. The four bt flags each open a URI or another package's launch
 * intent. "executeAuto" calls ClickUtils.Click, loads an ActionBean by the "autoID" extra and
 * passes it to ActionSDK.doAction together with a Runnable that finishes this screen.
 */
package com.velmetia.kyshortcut.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.velmetia.kyshortcut.AD.MyApp;
import com.velmetia.kyshortcut.AddAction.ActionSDK;
import com.velmetia.kyshortcut.Bean.SQL.ActionBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBeanSqlUtil;
import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.ClickUtils;
import com.velmetia.kyshortcut.Util.LogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Starts a single action chosen by the "flag" extra, then finishes itself; a stored action that
 * asks first finishes it once answered or cancelled.
 */
public class ActionIntentActivity extends BaseActivity {

    private boolean mFlag = false;

    private String mImgPath;

    private Intent mIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, since Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.aatv_intent);

        // MyApp.init runs here only when mHasInit is false.
        if (!MyApp.getInstance().mHasInit) {
            MyApp.getInstance().init();
        }


        String flag = getIntent().getStringExtra("flag");
        // A missing or empty flag skips the whole dispatch, including the finish() after the
        // switch, so the screen stays open on its layout.
        if (!TextUtils.isEmpty(flag)) {
            LogUtil.d("IntentActivity00", flag);

            switch (flag) {
                case "bt01":
                    openWxZxing();

                    break;
                case "bt02":
                    openZfbZxing();

                    break;
                case "bt03":
                    openZfbShou();

                    break;
                case "bt04":
                    openZfbCode();

                    break;
                case "executeAuto":
                    ClickUtils.Click(this);
                    String autoID = getIntent().getStringExtra("autoID");
                    ActionBean ab = ActionBeanSqlUtil.getInstance().searchByID(autoID);
                    if (ab != null) {
                        // An action that asks first (a %s scheme, 图片编辑) needs this screen for its
                        // dialog or picker: it stays open until the question is answered or cancelled.
                        if (ActionSDK.getInstance().doAction(ActionIntentActivity.this, ab, new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        })) {
                            return;
                        }
                    } else {
                        // An unknown autoID only shows this warning and then reaches the finish()
                        // after the switch.
                        ToastUtil.warning(getString(R.string.ff10));
                    }
                    break;
                default:
                    break;
            }

            // Reached for every flag, including unknown ones, and every action that does not ask
            // first, so the activity closes right after dispatching.
            finish();
        }
    }


    private void openWxZxing() {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed; putExtra
            // then throws a NullPointerException, which the catch turns into the not_wx warning.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Each launcher method finishes on both its success and failure branches, and the
            // switch's own finish() then runs as well.
            finish();
        } catch (Exception ee) {
            ToastUtil.warning(getString(R.string.not_wx));

            finish();
        }
    }


    private void openZfbCode() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // alipayqr scheme, which leads to the not_zfb warning.
            startActivity(intent);

            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));

            finish();
        }
    }


    private void openZfbShou() {
        try {
            // Same as openZfbCode; only the saId query value differs.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));

            finish();
        }
    }


    private void openZfbZxing() {
        try {
            // Same pattern again, with its own saId value.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));

            finish();
        }
    }
}
