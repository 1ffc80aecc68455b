/*
 * Screen with two rows that back up and restore the stored ActionBean records through a .tsm JSON
 * file. Tapping either row first asks for storage permission and goes on only when it is granted.
 * Backup lets the user pick a folder and writes every row from ActionBeanSqlUtil into a new file
 * there as one Gson JSON array. Restore lets the user pick a file, parses it on a background
 * thread, adds the parsed actions through ActionBeanSqlUtil and posts ChangeBean(true) on the
 * default EventBus.
 */
package com.velmetia.kyshortcut.Deving;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.velmetia.kyshortcut.Activity.BaseActivity;
import com.velmetia.kyshortcut.Bean.ChangeBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBeanSqlUtil;
import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.FileUtils;
import com.velmetia.kyshortcut.Util.TimeUtils;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionActivity001 extends BaseActivity {
    private TitleBarView mIdTitleBar;
    private MyNameDetailView mIdSavefileLayout;
    private MyNameDetailView mIdBackfileLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_action_setting01);
        // initView has to run before the listeners below are attached; until then the view fields
        // are null and setOnItemClickListener would throw a NullPointerException.
        initView();
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // A denied permission ends the flow without any message; the msg argument is
                // ignored.
                YYPerUtils.sdThree(ActionActivity001.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                    @Override
                    public void result(boolean isOk, String msg) {
                        if (isOk) {
                            saveFileMethod();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean ischecked) {

            }
        });
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                YYPerUtils.sdThree(ActionActivity001.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                    @Override
                    public void result(boolean isOk, String msg) {
                        if (isOk) {
                            backFileData();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean ischecked) {

            }
        });

        init();
    }

    /**
     * On a picker failure its message is shown as an error toast and no file is touched.
     */
    private void saveFileMethod() {
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean isSuccess, String msg, String folder) {
                if (isSuccess) {
                    saveBackupFile(folder);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * An IOException from creating or writing the file is caught here and shown as a failure
     * toast, so it never reaches the caller.
     */
    private void saveBackupFile(String path) {
        try {
            File myFile = new File(path);
            if (!myFile.exists()) {
                myFile.mkdirs();
            }

            // The name is a fixed prefix plus TimeUtils.createID() plus ".tsm"; the restore picker
            // filters on the same "tsm" extension, so changing the suffix here hides new backups
            // from restore.
            File backupFile = new File(myFile, "桌面快捷方式备份文件" + TimeUtils.createID() + ".tsm");
            if (!backupFile.exists()) {
                // parentFolder is the same folder as myFile. The mkdirs results are ignored; if the
                // folder still does not exist, createNewFile throws and the catch reports the
                // failure.
                File parentFolder = new File(backupFile.getParent());
                parentFolder.mkdirs();
                backupFile.createNewFile();
            }
            // Exports the whole action table returned by searchAll; the restore path reads this
            // same JSON array shape back through ArrayGson.
            List<ActionBean> list = ActionBeanSqlUtil.getInstance().searchAll();

            FileUtils.saveStringToFile(new Gson().toJson(list), backupFile);

            ToastUtil.success("备份成功：" + backupFile.getAbsolutePath());

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    private void backFileData() {
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<String> list) {
                if (isSuccess) {
                    // If the picker succeeds but returns no paths, nothing happens and no toast is
                    // shown.
                    if (list != null && list.size() > 0) {

                        // Only the first chosen path is restored, even if the list holds more.
                        final String path = list.get(0);
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String json = FileUtils.readFileToString(new File(path));

                                ArrayList<ActionBean> actionBeansList = new ArrayGson().fromJsonList(json, ActionBean.class);
                                // A null parse result counts as a failed restore and nothing is
                                // written; an empty parsed list still reaches addList and reports
                                // success.
                                if (actionBeansList != null) {
                                    ActionBeanSqlUtil.getInstance().addList(actionBeansList);
                                    ToastUtil.success("数据恢复成功");
                                    // Posted only on the success branch, after addList has been
                                    // called.
                                    EventBus.getDefault().post(new ChangeBean(true));
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(msg);
                }
            }
        });

    }

    private void init() {

        // Only the back button does anything: it finishes this activity. Menu and title clicks are
        // ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                ActionActivity001.this.finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The layout set in onCreate must contain these ids, or findViewById returns null and the
     * later listener setup fails.
     */
    private void initView() {
        //TitleBarView
        mIdTitleBar = findViewById(R.id.id_title_bar);
        //MyNameDetailView
        mIdSavefileLayout = findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = findViewById(R.id.id_backfile_layout);
    }
}
