package com.velmetia.kyshortcut.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velmetia.kyshortcut.AD.MyApp;

import java.util.List;

/**
 * The app's small dialogs: text input, menus, confirmations and the bottom sheet that the action
 * editors fill with their own layouts. All are android.app dialogs built in code.
 */
public class LayoutDialogUtil {

    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    /**
     * One-line input. "确定" with blank text warns and keeps the dialog open; otherwise the trimmed
     * text is handed to editMethod. Returns the shown dialog.
     */
    public AlertDialog edit(Context context, int inputType, String title, String hint, String value, final EditMethod editMethod) {
        final EditText editText = createEditText(context, inputType, hint, value);
        return showInputDialog(context, title, new Runnable() {
            @Override
            public void run() {
                editMethod.edit(getText(editText));
            }
        }, editText);
    }

    /**
     * Two inputs, both required.
     */
    public void editTwo(Context context, String title, String hint1, String hint2, String value1, String value2,
                        int inputType1, int inputType2, final EditUserNameMethod editUserNameMethod) {
        final EditText editText1 = createEditText(context, inputType1, hint1, value1);
        final EditText editText2 = createEditText(context, inputType2, hint2, value2);
        showInputDialog(context, title, new Runnable() {
            @Override
            public void run() {
                editUserNameMethod.edit(getText(editText1), getText(editText2));
            }
        }, editText1, editText2);
    }

    /**
     * "确定" runs onSure only when no field is blank; a blank one warns and keeps the dialog open.
     */
    private AlertDialog showInputDialog(Context context, String title, final Runnable onSure, final EditText... editTexts) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        for (EditText editText : editTexts) {
            layout.addView(editText);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        // Replaces the default listener, which would always dismiss.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (EditText editText : editTexts) {
                    if (TextUtils.isEmpty(getText(editText))) {
                        topToast(MyToastType.warn, "内容不能为空!");
                        return;
                    }
                }
                dialog.dismiss();
                onSure.run();
            }
        });
        return dialog;
    }

    /**
     * A plain list of the menu names; tapping row i reports i. The last argument is accepted for
     * the callers' signature and does not change this list.
     */
    public void buttomMenuDialog(Context context, List<MenuBean> list, final OnMenuClickListener onMenuClickListener, boolean b) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        onMenuClickListener.click(which);
                    }
                })
                .show();
    }

    /**
     * Confirmation dialog. The sure button reports true and the cancel button false; either is
     * left out when its show flag is false.
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String msg,
                                      boolean showCancel, boolean showSure,
                                      String cancelText, String sureText,
                                      final OnResultClickListener onResultClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(msg);
        if (showSure) {
            builder.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    onResultClickListener.result(true);
                }
            });
        }
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    onResultClickListener.result(false);
                }
            });
        }
        builder.show();
    }

    /**
     * Asked before pinning a desktop shortcut: "发送" reports true, "去设置" reports false.
     */
    public static void showSureDialogHelp(Context context, OnResultClickListener onResultClickListener) {
        showSureDialog(context, true, "添加到桌面",
                "将把此指令作为快捷方式发送到桌面。\n部分手机的桌面需要先在系统设置中开启本应用的“创建桌面快捷方式”权限，如果发送后桌面没有出现图标，请点击“去设置”开启该权限后再试。",
                true, true, "去设置", "发送", onResultClickListener);
    }

    /**
     * A title-less dialog with the given layout, pinned to the bottom at full width. It is already
     * shown when returned.
     */
    public static Dialog createBottomDailog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    public static void topToast(MyToastType myToastType, String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private EditText createEditText(Context context, int inputType, String hint, String value) {
        EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(value);
        editText.setSelection(editText.getText().length());
        return editText;
    }

    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public enum MyToastType {
        warn
    }

    public interface EditMethod {
        void edit(String str);
    }

    public interface EditUserNameMethod {
        void edit(String one, String two);
    }

    public interface OnMenuClickListener {
        void click(int position);
    }

    public interface OnResultClickListener {
        void result(boolean b);
    }

    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public String getName() {
            return name;
        }
    }
}
