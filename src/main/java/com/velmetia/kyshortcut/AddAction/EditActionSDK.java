/*
 * Builds the dialogs that collect the settings of a shortcut action and returns each result as a
 * new DetailBean through OnDetailBeanListener.result(true, label, bean). choseActionType stores
 * the caller's context in mContext and then picks an input by action type. An image is picked
 * after storage permission is granted, volume or brightness uses a seek-bar dialog, and a web
 * address or phone number uses a single text field. The dialog methods all read mContext, so they
 * use the context from the latest choseActionType call on the shared singleton. A passed-in bean
 * only pre-fills a dialog, and the cancel handlers shown call no listener.
 */
package com.velmetia.kyshortcut.AddAction;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velmetia.kyshortcut.AD.OnDetailBeanListener;
import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;
import com.velmetia.kyshortcut.Bean.SQL.DetailBean;
import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.KeyBordUtils;
import com.velmetia.kyshortcut.Util.LayoutDialogUtil;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.View.MyButtomView;

import java.io.File;
import java.util.ArrayList;

public class EditActionSDK {

    private static final String TAG = "EditActionSDK";

    private Context mContext;
    /**
     * Created once, eagerly. Because mContext lives on this one instance, every caller shares
     * whichever context was stored last.
     */
    private static final EditActionSDK ourInstance = new EditActionSDK();

    public static EditActionSDK getInstance() {
        return ourInstance;
    }

    private EditActionSDK() {
    }

    /**
     * Records the context, then opens the input matching actionEnum. Action types without a case
     * here open nothing and never call the listener. When bean is non-null, it supplies the
     * dialog's starting value.
     */
    public void choseActionType(Context context,
                                ActionEnum actionEnum,
                                DetailBean bean,
                                final OnDetailBeanListener onDetailBeanListener) {
        mContext = context;

        switch (actionEnum) {


            case Too_IMG: {
                // The picker opens only when the permission callback reports a grant. On denial
                // nothing further happens and the listener is not called.
                YYPerUtils.sdMIThree(mContext, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean isGranted, String message) {
                        if (isGranted) {
                            YYChoseSDK.getInstance(mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean applied) {
                                    // Only the first returned photo is used. Its file path becomes
                                    // the bean's text, and the action name becomes the label.
                                    DetailBean detailBean = new DetailBean();
                                    detailBean.setText(photos.get(0).path);
                                    onDetailBeanListener.result(true, actionEnum.getActionName(), detailBean);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });

            }
            break;
            case SYSTEM_VOLUME_NUM:
            // Both types share one seek-bar dialog, and only the title, name and unit differ.
            // title starts as the volume title and is replaced only in the brightness case.
            case SYSTEM_SCREEN_NUM: {
                String title = "设置音量大小";
                String name = "";
                String danwei = "";
                switch (actionEnum) {
                    case SYSTEM_VOLUME_NUM:
                        name = "音量";
                        danwei = "%";
                        break;
                    case SYSTEM_SCREEN_NUM:
                        name = "亮度";
                        danwei = "%";
                        title = "设置屏幕亮度";
                        break;
                }
                buttomProgress(bean, title, danwei, name, onDetailBeanListener);
            }
            break;
            // The label passed back is the start string followed by the typed text, so entering an
            // address here gives 打开 followed by that address.
            case TOOL_WEB:
                buttomToolText(bean, actionEnum.getActionName(),
                        InputType.TYPE_CLASS_TEXT,
                        "请输入要打开的网页", "打开", onDetailBeanListener
                );
                break;
            case TOOL_CALL:
                buttomToolText(bean, actionEnum.getActionName(),
                        InputType.TYPE_CLASS_PHONE,
                        "请输入手机号码", "呼叫", onDetailBeanListener
                );
                break;

        }
    }

    /**
     * Cuts the name at its last dot, so photo.jpg gives photo and a.b.txt gives a.b.
     */
    public String getFileName(File file) {
        String filename = file.getName();
        return filename.substring(0, filename.lastIndexOf("."));
    }

    /**
     * Two-field dialog for a name and an ID. The result bean carries them as name and text, and
     * the label is empty.
     */
    public void buttomZfb(DetailBean bean, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.ss_buttom_edit_zfb_xiao);
        final EditText tvName = dialog.findViewById(R.id.xiao_name);
        final EditText tvID = dialog.findViewById(R.id.xiao_id);
        if (bean != null) {
            fillValue(tvName, bean.getName() + "");
            fillValue(tvID, bean.getText() + "");
        }
        KeyBordUtils.openKeybord(mContext, tvName);

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // The keyboard is hidden before validation, so it closes even when an empty field
                // keeps the dialog open.
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(tvName.getWindowToken(), 0);
                // Leaves the dialog showing. Dismissal and the listener call happen only when both
                // trimmed fields are non-empty.
                if (checkEmpty(tvName, tvID))
                    return;

                dialog.dismiss();

                DetailBean detailBean = new DetailBean();
                detailBean.setName(getStrValue(tvName));
                detailBean.setText(getStrValue(tvID));
                onDetailBeanListener.result(true, "", detailBean);
            }
        });
    }

    /**
     * Delegates to LayoutDialogUtil.edit. Its callback wraps the entered text in a bean and labels
     * it with start plus that text.
     */
    public void buttomToolText(DetailBean bean, String title, int inputType, String hint,
                               final String start,
                               final OnDetailBeanListener onDetailBeanListener) {
        String text = "";
        // With no bean, the field starts blank.
        if (bean != null)
            text = bean.getText();
        LayoutDialogUtil.getInstance().edit(mContext, inputType, title, hint, text
                , new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String buttomMsg) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(buttomMsg);
                        onDetailBeanListener.result(true, start + buttomMsg, detailBean);
                    }
                });
    }

    /**
     * Two-field dialog with a phone-keyboard field and a plain-text field. The values come back as
     * the bean's text and msg, with an empty label.
     */
    public void buttomToolTwo(DetailBean bean, final OnDetailBeanListener onDetailBeanListener) {
        String text = "";
        String msg = "";
        if (bean != null) {
            text = bean.getText();
            msg = bean.getMsg();
        }
        LayoutDialogUtil.getInstance().editTwo(mContext,
                "发送信息",
                "请输入手机号码",
                "请输入发送内容",
                text, msg,
                InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_TEXT,
                new LayoutDialogUtil.EditUserNameMethod() {
                    @Override
                    public void edit(String phoneNum, String text) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(phoneNum);
                        detailBean.setMsg(text);
                        onDetailBeanListener.result(true, "", detailBean);
                    }
                });
    }


    /**
     * Single-field dialog. jianyi is shown in the detail view, and the trimmed entry becomes the
     * result bean's text once it is non-empty.
     */
    public void buttomFile(DetailBean bean, String title, int hit, String title02,
                           String jianyi, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.ss_buttom_file_and_folder);
        final EditText editText = dialog.findViewById(R.id.editText);
        TextView tvDatail = dialog.findViewById(R.id.id_detail);
        String name = "";
        if (bean != null) name = bean.getText();
        editText.setText(name);
        // Places the caret after the pre-filled text, so typing appends to it.
        editText.setSelection(name.length());
        tvDatail.setText(jianyi);

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                if (checkEmpty(editText))
                    return;
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                detailBean.setText(getStrValue(editText));
                onDetailBeanListener.result(true, "", detailBean);
            }
        });

    }

    /**
     * Seek-bar dialog for a percentage-style value. The chosen number is returned as the bean's
     * progress.
     */
    public void buttomProgress(DetailBean bean,
                               String title,
                               final String danwei,
                               final String name,
                               final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.ss_buttom_edit_progress);
        final TextView tvValue = dialog.findViewById(R.id.id_value);
        SeekBar seekBar = dialog.findViewById(R.id.id_seekbar);
        // Starting value used when no bean is given.
        int pro = 50;
        if (bean != null)
            pro = bean.getProgress();
        tvValue.setText(pro + danwei);
        // The tag holds the current value as an Integer and onSureClick reads it back. It is set
        // here so confirming without moving the bar still returns the start value.
        tvValue.setTag(pro);
        seekBar.setProgress(pro);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvValue.setText(progress + danwei);
                // Keeps the tag in step with the label on every change, not only on user drags.
                tvValue.setTag(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
                DetailBean detailBean = new DetailBean();
                // Unboxes the tag. The label always ends in % whatever danwei is, so name 音量 with
                // value 70 gives 音量70%.
                int pro = (int) tvValue.getTag();
                detailBean.setProgress(pro);
                onDetailBeanListener.result(true, name + pro + "%", detailBean);
            }
        });

    }

    private void fillValue(EditText editText, String value) {
        editText.setText("" + value);
    }

    private String getStrValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Stops at the first field whose trimmed text is empty, shows a single warning toast and
     * returns true. Whitespace-only input counts as empty.
     */
    private boolean checkEmpty(EditText... editTexts) {
        for (EditText e : editTexts) {
            if (TextUtils.isEmpty(e.getText().toString().trim())) {
                LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "内容不能为空!");
                return true;
            }
        }
        return false;

    }
}
