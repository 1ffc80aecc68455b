/*
 * Backs up the stored ActionBean rows to a .tsm file and restores them from one. Each of the two
 * rows first asks for storage permission through YYPerUtils.sdThree and does nothing if it is
 * refused. The backup path lets the user pick a folder and writes every row as JSON there. The
 * restore path lets the user pick one file, parses it on a worker thread, adds the parsed rows
 * through ActionBeanSqlUtil and posts a ChangeBean event so subscribers can refresh.
 */
package com.velmetia.kyshortcut.Activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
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

public class ADActionSettingActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private MyNameDetailView mIdSavefileLayout;
    private MyNameDetailView mIdBackfileLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_action_setting);

        // The fields are null until initView finds them, so this must come before any listener is
        // attached.
        initView();

        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // saveFileMethod runs only when the permission result is true; on refusal the tap
                // has no further effect.
                YYPerUtils.sdThree(ADActionSettingActivity.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存",
                        new OnPerListener() {
                            @Override
                            public void result(boolean isOk, String msg) {
                                if (isOk) {
                                    saveFileMethod();
                                }
                            }
                        });
            }


            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

                // Same permission gate as the backup row, leading to backFileData instead.
                YYPerUtils.sdThree(ADActionSettingActivity.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存",
                        new OnPerListener() {
                            @Override
                            public void result(boolean isOk, String msg) {
                                if (isOk) {
                                    backFileData();
                                }
                            }
                        });
            }


            @Override
            public void onChecked(boolean isChecked) {

            }
        });


        init();
    }

    private void saveFileMethod() {
        YYPickSDK
                .getInstance(this)
                .choseFolder(new YYPickSDK.OnFolderListener() {
                    @Override
                    public void result(boolean isOK, String msg, String path) {

                        // The chosen folder path goes to saveBackupFile; on cancel or error the
                        // picker's message is shown and nothing is written.
                        if (isOK) {
                            saveBackupFile(path);
                        } else {
                            ToastUtil.err(msg);
                        }
                    }
                });
    }


    /**
     * The file is plain Gson JSON of every ActionBean row. An empty table is written as "[]".
     */
    private void saveBackupFile(String path) {
        try {
            File pathFlie = new File(path);

            // mkdirs also creates any missing parent folders; its result is not checked, so a
            // folder that cannot be made only shows up when a later step fails.
            if (!pathFlie.exists()) {
                pathFlie.mkdirs();
            }

            // The name is a fixed prefix plus TimeUtils.createID() with the .tsm extension, which
            // is the type the restore picker asks for.
            File backupFile = new File(pathFlie, "桌面快捷方式备份文件" + TimeUtils.createID() + ".tsm");
            if (!backupFile.exists()) {
                //确保父级目录存在
                File file = new File(backupFile.getParent());
                file.mkdirs();

                backupFile.createNewFile();
            }


            //获取表内的所有内容数据
            List<ActionBean> list = ActionBeanSqlUtil.getInstance().searchAll();

            Gson gson = new Gson();
            String json = gson.toJson(list);

            // 将字符串输出到文件
            FileUtils.saveStringToFile(json, backupFile);


            ToastUtil.success("备份成功：" + backupFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();

            ToastUtil.err("备份失败！");
        }

    }


    private void backFileData() {
        YYPickSDK
                .getInstance(this)
                .choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
                    @Override
                    public void result(boolean isOK, String msg, final List<String> paths) {
                        if (isOK) {
                            // A null or empty path list ends the restore with no toast at all.
                            if (paths != null && paths.size() > 0) {
                                final String filePath = paths.get(0);

                                // Reading the file, parsing it and inserting the rows run on a new
                                // thread rather than in the picker callback.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        // 将文件内容读取为字符串
                                        String json = FileUtils.readFileToString(new File(filePath));

                                        // fromJsonList returning null is the only failure case
                                        // handled below; a readable list, even an empty one,
                                        // counts as success.
                                        ArrayList<ActionBean> actionBeansList = new ArrayGson().fromJsonList(json, ActionBean.class);

                                        if (actionBeansList != null) {
                                            // The parsed rows are added with addList; nothing in
                                            // this method removes existing rows first.
                                            ActionBeanSqlUtil.getInstance().addList(actionBeansList);
                                            ToastUtil.success("数据恢复成功");

                                            // Posted only after the rows are added, so subscribers
                                            // that reload see the restored data.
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

        // Only the back button acts, and it closes this screen.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }


            @Override
            public void onMenuClick(View view) {

            }


            @Override
            public void onTitleClick(View view) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdSavefileLayout = findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = findViewById(R.id.id_backfile_layout);
    }
}
