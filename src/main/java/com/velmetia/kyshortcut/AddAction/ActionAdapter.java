/*
 * Shows the saved actions as a list with one extra "add" tile at the end, and turns taps, long
 * presses and send-button presses on a row into running the action, editing it, deleting it or
 * pinning it as a launcher shortcut. The constructor keeps the given list, sets up the swipe list
 * view and sorts the list by sort number. onBindViewHolder passes each position to bingView, which
 * picks the add tile or an action row. Edits write back through ActionBeanSqlUtil before the view
 * is refreshed, and reordering renumbers every bean so that sortList gives the same order after a
 * reload.
 */
package com.velmetia.kyshortcut.AddAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velmetia.kyshortcut.AD.ADSDK;
import com.velmetia.kyshortcut.AD.MyApp;
import com.velmetia.kyshortcut.Activity.ChoseActionActivity;
import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;
import com.velmetia.kyshortcut.Bean.SQL.ActionBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBeanSqlUtil;
import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.ActivityUtil;
import com.velmetia.kyshortcut.Util.ImgUtil;
import com.velmetia.kyshortcut.Util.LayoutDialogUtil;
import com.velmetia.kyshortcut.Util.LogUtil;
import com.velmetia.kyshortcut.Util.RandomUtil;
import com.velmetia.kyshortcut.Util.ShortCutUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ActionAdapter";

    /**
     * Holds one item layout. Both the action rows and the add tile use it, and bingView hides
     * either btMainLayout or btAdd to choose which one shows.
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView autoIcon;
        TextView name;
        RelativeLayout btMainLayout;
        ImageView btAdd;
        TextView btSend;

        public AutoViewHolder(View itemView) {
            super(itemView);


            btSend = itemView.findViewById(R.id.bt_send);
            btMainLayout = itemView.findViewById(R.id.id_main_layout);
            btAdd = itemView.findViewById(R.id.bt_add);
            autoIcon = itemView.findViewById(R.id.auto_icon);
            name = itemView.findViewById(R.id.id_name);
        }
    }

    /**
     * Shares its reference with the caller's list, so sortList and sortData reorder the caller's
     * list too; a delete replaces it with a fresh query result.
     */
    private List<ActionBean> mList;
    /**
     * Text to mark in red inside action names; null or empty shows the names unchanged.
     */
    private String mSearchName;
    private Context mContext;
    /**
     * The list view that this adapter configures in initGridView and fills.
     */
    SwipeMenuRecyclerView mIdGridview;


    /**
     * The list is sorted in place here, but setData later shows any new list in the order it is
     * given.
     */
    public ActionAdapter(Context mContext, SwipeMenuRecyclerView mIdGridview, List<ActionBean> mList) {
        this.mContext = mContext;
        this.mIdGridview = mIdGridview;
        this.mList = mList;
        initGridView();
        sortList(mList);
    }

    /**
     * Long-press drag and swipe-to-dismiss are both switched off, so the move listener below has
     * an effect only if drag is enabled elsewhere on the same view.
     */
    private void initGridView() {
        mIdGridview.setItemViewSwipeEnabled(false);// 关闭滑动删除。
        mIdGridview.setLongPressDragEnabled(false);// 关闭拖拽
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {// 监听拖拽和侧滑删除，更新UI和数据源。
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Adapter positions of the dragged row and the row it is dropped on, passed to
                // sortData to swap and persist the new order.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                return true;// 表示返回true进行拖拽，如果返回false就不拖拽了。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        };
        mIdGridview.setLongPressDragEnabled(false);// 关闭拖拽

        mIdGridview.setOnItemMoveListener(mItemMoveListener);// 监听拖拽和侧滑删除。

        mIdGridview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, and getItemViewType always returns 0, so this single layout
        // serves every position.
        return new AutoViewHolder(View.inflate(mContext, R.layout.item_home_action, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bingView(holder, position);
    }

    /**
     * A position equal to the list size is the add tile; every lower position binds the bean at
     * that index.
     */
    private void bingView(RecyclerView.ViewHolder holder, final int position) {
        final AutoViewHolder autoViewHolder = (AutoViewHolder) holder;
        // Example: with 3 actions getItemCount is 4, and position 3 lands here to show the add
        // tile.
        if (position == mList.size()) {
            autoViewHolder.btMainLayout.setVisibility(View.GONE);
            autoViewHolder.btAdd.setVisibility(View.VISIBLE);
            autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转选择动作
                    if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                        ToastUtil.warning("请先打开网络");
                        return;
                    }
                    // Opening the action chooser needs a network connection. When ADSDK.mIsGDT is
                    // set it opens directly; otherwise an ad is shown first only when the random
                    // number equals 3, and the chooser opens in the ad callback whatever its
                    // result.
                    if (ADSDK.mIsGDT) {
                        ActivityUtil.skipActivity(mContext, ChoseActionActivity.class);
                    } else {
                        if (RandomUtil.getRandomNum(1, 6) == 3) {
                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean finish) {
                                    ActivityUtil.skipActivity(mContext, ChoseActionActivity.class);
                                }
                            });
                        } else {
                            ActivityUtil.skipActivity(mContext, ChoseActionActivity.class);
                        }
                    }

                }
            });
        } else {
            // Bound holders are reused, so both visibilities are set again here to undo a previous
            // binding as the add tile.
            autoViewHolder.btMainLayout.setVisibility(View.VISIBLE);
            autoViewHolder.btAdd.setVisibility(View.GONE);
            final ActionBean actionBean = mList.get(position);
            ImgUtil.setIcon(autoViewHolder.autoIcon, actionBean.getActionImg());
            final String actionName = actionBean.getActionName();
            LogUtil.d(TAG, "ActionEnum0011111=" + actionName);
            if (TextUtils.isEmpty(mSearchName)) {
                autoViewHolder.name.setText(actionName);
            } else {
                // String.replace wraps every literal occurrence. Example: name "open camera" with
                // search "cam" becomes "open <font color='#FF0000'>cam</font>era", which
                // Html.fromHtml renders with "cam" in red.
                String theValue = actionName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                autoViewHolder.name.setText(Html.fromHtml(theValue));
            }

            //直接获取Enum 显示 图标
            ActionEnum actioEnum = actionBean.getActioEnum();
            // When the bean has an enum, the enum's drawable is loaded over the icon set from the
            // stored image string, so the enum image wins.
            if (actioEnum != null) {
                Glide.with(mContext).load(actioEnum.getActionImg()).into(autoViewHolder.autoIcon);
            }

            autoViewHolder.btSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming pins a shortcut; declining opens this app's system settings page,
                    // from which the user can grant the shortcut permission.
                    LayoutDialogUtil.showSureDialogHelp(mContext, new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean action) {
                            if (action) {
                                //添加 快捷方式
                                String actionImg = actionBean.getActionImg();
                                // Icon choice: a stored image string is decoded and used, a string
                                // that does not decode gives a shortcut without a bitmap, and no
                                // string uses the enum's drawable resource. The cast needs
                                // mContext to be an Activity.
                                if (!TextUtils.isEmpty(actionImg)) {
                                    Bitmap bitmap = ImgUtil.stringToBitMap(actionImg);
                                    if (bitmap != null) {
                                        ShortCutUtils.addShortcut((Activity) mContext, actionBean.getActionName(), actionBean.getActionID(), bitmap);
                                    } else {
                                        ShortCutUtils.addShortcut((Activity) mContext, actionBean.getActionName(), actionBean.getActionID());
                                    }
                                } else {
                                    // This branch calls getActioEnum without a null check, so a
                                    // bean with no stored image must have an enum.
                                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), actionBean.getActioEnum().getActionImg());
                                    ShortCutUtils.addShortcut((Activity) mContext, actionBean.getActionName(), actionBean.getActionID(), bitmap);
                                }

                                ToastUtil.success("发送成功！");
                            } else {
                                gotoSettingByPackName(MyApp.getContext(), MyApp.getContext().getPackageName());
                            }
                        }
                    });
                }
            });

            autoViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // The index passed to onSelect follows this array: 0 rename, 1 delete, 2
                    // change icon.
                    String[] menus = {"修改名称", "删除指令", "修改图标"};
                    YYSDK.getInstance().showBottomListMenu(mContext, null, menus, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String itemName) {

                            switch (position) {
                                case 0:
                                    LayoutDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_TEXT, "指令名称", "输入名称", actionBean.getActionName(), new LayoutDialogUtil.EditMethod() {
                                        @Override
                                        public void edit(String str) {
                                            // The renamed bean is stored through add and only this
                                            // row's text is updated, so search highlighting is not
                                            // reapplied until the row is bound again.
                                            actionBean.setActionName(str);
                                            ActionBeanSqlUtil.getInstance().add(actionBean);
                                            autoViewHolder.name.setText(str);
                                        }
                                    });
                                    break;
                                case 1:
                                    ActionBeanSqlUtil.getInstance().delByID(actionBean.getActionID());
                                    ToastUtil.success("删除成功！");
                                    // The list is reloaded from storage and sorted again, because
                                    // the deleted bean's position in mList is not removed
                                    // directly; this also replaces any list given through setData.
                                    mList = ActionBeanSqlUtil.getInstance().searchAll();
                                    sortList(mList);
                                    notifyDataSetChanged();
                                    break;
                                case 2:
                                    ActionUtils.setIcon(mContext, actionBean.getActionImg(), new ActionUtils.OnIconStringListener() {
                                        @Override
                                        public void result(String iconString) {
                                            // The bean and its stored record take the new icon
                                            // string; the row shows it when it is next bound.
                                            actionBean.setActionImg(iconString);
                                            ActionBeanSqlUtil.getInstance().add(actionBean);
                                        }
                                    });
                                    break;
                            }


                        }
                    });

                    return true;
                }
            });

            autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A plain tap runs the action itself through ActionSDK.
                    ActionSDK.getInstance().doAction(mContext, actionBean);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The extra 1 is the trailing add tile, so an empty list still shows one item.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every position; bingView tells the add tile apart by comparing the
        // position with the list size.
        return 0;
    }

    public void sortData(int fromPosition, int toPosition) {

        try {
            // After the swap, each bean's sort number is set to its new index and the list is
            // stored. Example: swapping 0 and 2 in [A,B,C] gives [C,B,A] with sort numbers 0,1,2.
            // An out-of-range position throws and is caught below.
            Collections.swap(mList, fromPosition, toPosition);// 交换位置
            notifyItemMoved(fromPosition, toPosition);// 通知位置变化。

            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
                ActionBeanSqlUtil.getInstance().addList(mList);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(List<ActionBean> list, String pName) {
        // Replaces the shown list and the highlight text together without sorting, so the list
        // keeps the caller's order.
        this.mList = list;
        this.mSearchName = pName;
        notifyDataSetChanged();
    }


    public void setSearchName(String name) {
        this.mSearchName = name;
        notifyDataSetChanged();
    }

    /**
     * 跳转到应用详情设置页
     */
    public void gotoSettingByPackName(Context context, String pkgName) {
        try {
            Intent intent = new Intent();
            // The caller passes the application context, and starting an activity from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From GINGERBREAD on, the standard application-details action is used with a package:
            // URI; older releases use the extras branch. Any launch failure is caught and printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", pkgName, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", pkgName);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sortList(List<ActionBean> list) {
        // Orders by sort number in ascending order, so beans numbered 2,0,1 come out 0,1,2; equal
        // numbers compare as 0.
        Collections.sort(list, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean bean1, ActionBean bean2) {
                if (bean1.getSortNum() > bean2.getSortNum()) {
                    return 1;
                } else if (bean1.getSortNum() == bean2.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }
}
