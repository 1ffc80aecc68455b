/*
 * Lets the user pick an action to add, with a left list of every GroupEnum value and a right list
 * of the ActionEnum values in the selected group. A search box filters across all ActionEnum
 * values, whatever the group. Picking a group clears the search, moves the highlight and rebuilds
 * the action adapter. Tapping an action row stores a new ActionBean through ActionBeanSqlUtil,
 * first collecting a DetailBean via EditActionSDK when isHasDetail is set, then closes through
 * finishMehod. The play button runs an action at once without storing it.
 */
package com.velmetia.kyshortcut.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velmetia.kyshortcut.AD.ADSDK;
import com.velmetia.kyshortcut.AD.MyApp;
import com.velmetia.kyshortcut.AD.OnDetailBeanListener;
import com.velmetia.kyshortcut.AddAction.ActionSDK;
import com.velmetia.kyshortcut.AddAction.EditActionSDK;
import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;
import com.velmetia.kyshortcut.AddAction.Enum.GroupEnum;
import com.velmetia.kyshortcut.Bean.SQL.ActionBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBeanSqlUtil;
import com.velmetia.kyshortcut.Bean.SQL.DetailBean;
import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.RandomUtil;
import com.velmetia.kyshortcut.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoseActionActivity extends BaseActivity{

    private TitleBarView mIdTitleBar;
    private MySearchView mIdMySearchView;
    private ListView mIdGroupListview;
    private ListView mIdActionListview;
    private String mSearchName;
    /**
     * The selected group; GropupAdapter compares each row against it by identity to pick the
     * highlight colours.
     */
    private GroupEnum mGrouBeanChose;
    private List<GroupEnum> mGroupList;
    /**
     * Actions of the selected group, put back into the adapter when the search text becomes empty.
     */
    private List<ActionEnum> mActionEnumList;
    /**
     * Replaced on every showListView call, so the search listener always reads the current adapter
     * through this field.
     */
    private ChoseActionAdapter mChoseActionAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ss_chose_type);
        initView();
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
        // Builds both adapters, including mChoseActionAdapter, which the search listener
        // registered in initView dereferences.
        showAction();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMySearchView = findViewById(R.id.id_my_search_view);
        mIdGroupListview = findViewById(R.id.id_group_listview);
        mIdActionListview = findViewById(R.id.id_action_listview);
        setSearchView();
    }

    private void setSearchView() {
        mIdMySearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String content) {

            }

            @Override
            public void change(String content) {
                mSearchName = content;
                // Empty or null text restores the selected group's list; otherwise the match is a
                // case-insensitive substring test over every ActionEnum value, so results can come
                // from other groups. For example, "Wi" becomes "wi" and matches an action named
                // "WiFi switch".
                if(TextUtils.isEmpty(mSearchName)){
                    mChoseActionAdapter.setData(mActionEnumList);
                }else{
                    List<ActionEnum> list = new ArrayList<>();
                    for (ActionEnum ae: ActionEnum.values()) {
                        String actionName = ae.getActionName().toLowerCase();
                        String search2 = mSearchName.toLowerCase();
                        if(actionName.equals(search2) || actionName.contains(search2)){
                            list.add(ae);
                        }
                    }
                    mChoseActionAdapter.setData(list);
                }
            }
        });
    }

    private void showAction() {
        // The first enum value is selected by default, so GroupEnum needs at least one value for
        // get(0) to succeed.
        mGroupList = Arrays.asList(GroupEnum.values());
        mGrouBeanChose = mGroupList.get(0);
        // The action list is built for the default group before the group adapter is attached.
        showListView(mGrouBeanChose);
        GropupAdapter groupAdapter = new GropupAdapter(mGroupList);
        mIdGroupListview.setAdapter(groupAdapter);

    }

    private void showListView(GroupEnum groupEnum) {
        ActionEnum[] actionEnums = ActionEnum.values();
        mActionEnumList = new ArrayList<>();
        for (ActionEnum ae:actionEnums) {
            // Keeps only actions whose group equals the given one, in enum declaration order.
            if(ae.getGroupEnum().equals(groupEnum)){
                mActionEnumList.add(ae);
            }
        }
        mChoseActionAdapter = new ChoseActionAdapter(mActionEnumList);
        mIdActionListview.setAdapter(mChoseActionAdapter);
    }

    private class GropupAdapter extends BaseAdapter {
        List<GroupEnum> mList;
        public GropupAdapter(List<GroupEnum> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused, so the colours
            // are always recomputed from mGrouBeanChose.
            View inflate = View.inflate(ChoseActionActivity.this, R.layout.item_grouptype, null);
            TextView idName = inflate.findViewById(R.id.id_name);
            View idView = inflate.findViewById(R.id.id_view);
            GroupEnum groupBean = mList.get(position);
            idName.setText(groupBean.getName());
            if(mGrouBeanChose == groupBean){
                idView.setVisibility(View.VISIBLE);
                idName.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                idName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
            }else{
                idView.setVisibility(View.INVISIBLE);
                idName.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.maincolor));
                idName.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_color));
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search text is cleared before the selection changes.
                    // notifyDataSetChanged redraws every group row so the highlight moves, and
                    // showListView then swaps in a new action adapter for this group.
                    mIdMySearchView.setText("");
                    mGrouBeanChose = groupBean;
                    notifyDataSetChanged();
                    showListView(groupBean);

                }
            });
            return inflate;
        }
    }

    private class ChoseActionAdapter extends BaseAdapter{
        List<ActionEnum> mList;
        public ChoseActionAdapter(List<ActionEnum> mActionEnumList) {
            mList = mActionEnumList;
        }
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated each time, so every row gets its own click listeners bound to
            // its own actionEnum.
            View inflate = View.inflate(MyApp.getContext(), R.layout.item_add_action, null);
            TextView idName = inflate.findViewById(R.id.id_name);
            TextView idDetail = inflate.findViewById(R.id.id_detail);
            RoundedImageView autoIcon = inflate.findViewById(R.id.auto_icon);
            ImageView btPlay = inflate.findViewById(R.id.bt_play);
            ActionEnum actionEnum = mList.get(position);
            Glide.with(ChoseActionActivity.this).load(actionEnum.getActionImg()).into(autoIcon);
            idName.setText(actionEnum.getActionName());
            String actionDetail = actionEnum.getActionDetail();
            // TextUtils.isEmpty is true for null as well, so a missing detail hides the line
            // entirely.
            if(TextUtils.isEmpty(actionDetail)){
                idDetail.setVisibility(View.GONE);
            }else{
                idDetail.setVisibility(View.VISIBLE);
                idDetail.setText(actionDetail);
            }
            btPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Actions with isHasDetail set only show a warning toast here. Others run
                    // through ActionSDK with a temporary ActionBean holding just the enum and the
                    // name, and that bean is never stored.
                    if(actionEnum.isHasDetail()){
                        ToastUtil.warning("此动作需要先添加才可以测试!");
                    }else{
                        ActionBean actionBean = new ActionBean();
                        actionBean.setActioEnum(actionEnum);
                        actionBean.setActionName(actionEnum.getActionName());
                        ActionSDK.getInstance().doAction(ChoseActionActivity.this,actionBean);
                    }
                }
            });
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches pass searchAll().size() as the seventh constructor argument.
                    // With 3 stored beans, the new one gets 3.
                    if(actionEnum.isHasDetail()){
                        EditActionSDK.getInstance().choseActionType(ChoseActionActivity.this, actionEnum, null, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean isSave, String actionName, DetailBean detailBean) {
                                ActionBeanSqlUtil.getInstance().add(new ActionBean(null,TimeUtils.createID(), actionName, actionEnum,"","", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(),detailBean));
                                finishMehod();
                            }
                        });
                    }else{
                        // Actions without details are stored straight away, using the enum's own
                        // name and a null DetailBean.
                        ActionBeanSqlUtil.getInstance().add(new ActionBean(null,TimeUtils.createID(), actionEnum.getActionName(), actionEnum,"","", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(),null));
                        finishMehod();
                    }
                }
            });
            return inflate;
        }
        /**
         * Keeps the given list reference without copying it and redraws the list.
         */
        public void setData(List<ActionEnum> list){
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * With ADSDK.mIsGDT set, the screen closes at once. Otherwise an ad is shown only when
     * getRandomNum(1, 4) returns 2, and the ad callback closes the screen whatever isSuccess is.
     * Any other number closes immediately.
     */
    private void finishMehod() {
        if(ADSDK.mIsGDT){
            finish();
        }else{
            int randomNum = RandomUtil.getRandomNum(1, 4);
            if(randomNum == 2){
                ADSDK.getInstance().showAD(ChoseActionActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isSuccess) {
                        finish();
                    }
                });
            }else{
                finish();
            }
        }
    }
}
