/*
 * Lets the user export every stored ActionBean row to a JSON file ending in .tsm, and import such
 * a file back into the store. onCreate sets the layout, binds the views, then gives each of the
 * two rows a click handler that first calls YYPerUtils.sd; it goes on only when that callback
 * reports success, and a refusal does nothing further. Export runs saveFileMethod, a folder
 * picker, then saveBackupFile. Import runs backFileData, a file picker, then a worker thread that
 * parses and stores the rows. The title bar's back button finishes the activity.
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

public class ActionActivity006 extends BaseActivity {

    //-----------------------------------View区-----------------------------------
    private TitleBarView mIdTitleBar;

    private MyNameDetailView mIdSavefileLayout, mIdBackfileLayout;


    //-----------------------------------方法区-----------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_action_setting06);
        // Must follow setContentView and come before the listener setup: findViewById searches
        // only the layout just set, and the row fields stay null until this runs.
        initView();

        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // The prompt text goes to the permission helper; saveFileMethod is reached only
                // when the callback's isOK is true.
                YYPerUtils.sd(ActionActivity006.this, "备份数据到本地需要申请存储权限哦", new OnPerListener() {
                    @Override
                    public void result(boolean isOK, String message) {
                        if (isOK) {
                            saveFileMethod();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                YYPerUtils.sd(ActionActivity006.this, "恢复本地备份需要申请存储权限哦", new OnPerListener() {
                    @Override
                    public void result(boolean isOK, String message) {
                        if (isOK){
                            backFileData();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        init();
    }

    /**
     * Asks for a target folder; on success the path goes straight to saveBackupFile, otherwise the
     * picker's message is shown as an error.
     */
    private void saveFileMethod() {
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean isOk, String message, String path) {

                if (isOk) {
                    saveBackupFile(path);
                } else {
                    ToastUtil.err(message);
                }
            }
        });

    }

    /**
     * Writes all rows from searchAll into a new file under path as one Gson JSON array; only
     * IOException is caught, so other failures propagate.
     */
    private void saveBackupFile(String path) {

        try {
            File parentPath = new File(path);
            if (!parentPath.exists()) {
                parentPath.mkdirs();
            }

            // The name is a fixed prefix, then the TimeUtils.createID() value, then ".tsm"; for
            // folder /sdcard/Backup it becomes /sdcard/Backup/<prefix><id>.tsm.
            File backupFile = new File(parentPath, "桌面快捷方式备份文件" + TimeUtils.createID() + ".tsm");
            // If a file of that name already exists it is not recreated and is reused as the write
            // target.
            if (!backupFile.exists()) {
                new File(backupFile.getParent()).mkdirs();
                backupFile.createNewFile();
            }

            List<ActionBean> list = ActionBeanSqlUtil.getInstance().searchAll();

            // An empty table still yields a readable file, since Gson writes an empty list as [].
            String json = new Gson().toJson(list);

            FileUtils.saveStringToFile(json, backupFile);

            ToastUtil.success("备份成功：" + backupFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }


    }

    private void backFileData() {
        // Only the first picked path is used. "tsm" matches the suffix that saveBackupFile writes.
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isOk, String message, List<String> pathArray) {

                if (isOk) {
                    // A null or empty selection ends silently, with no toast.
                    if (pathArray != null && pathArray.size() > 0) {
                        String path = pathArray.get(0);

                        // Reading, parsing and the insert run on a new thread rather than on the
                        // thread that delivered the picker result.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();

                                String json = FileUtils.readFileToString(new File(path));
                                ArrayList<ActionBean> list = new ArrayGson().fromJsonList(json, ActionBean.class);
                                // A null result from fromJsonList counts as a failed restore, and
                                // nothing is written to the store.
                                if (list != null) {

                                    // Nothing here clears existing rows first, so importing the
                                    // same file twice hands the same rows to addList twice.
                                    ActionBeanSqlUtil.getInstance().addList(list);

                                    ToastUtil.success("数据恢复成功");

                                    // Posted on the default EventBus only after the insert, so
                                    // subscribers see the restored data.
                                    EventBus.getDefault().post(new ChangeBean(true));
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }


                            }
                        }.start();


                    }
                }else {
                    ToastUtil.err(message);
                }
            }
        });
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //-----------------------------------初始化组件-----------------------------------
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdSavefileLayout = findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = findViewById(R.id.id_backfile_layout);
    }
}
