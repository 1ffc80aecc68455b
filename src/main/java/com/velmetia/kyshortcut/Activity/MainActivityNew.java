/*
 * Runs the home screen, showing stored ActionBean entries in a two-column grid with a search box
 * and a side drawer of menu entries. Buttons lead to the action picker, settings, a feedback mail,
 * the store page, web pages and sharing screens. The grid is rebuilt from ActionBeanSqlUtil in
 * onResume and whenever a ChangeBean is posted on EventBus. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy. Outside debug builds, onCreate also runs a signature
 * check that exits the app when it fails, and it starts a one-time background import of raw files.
 */
package com.velmetia.kyshortcut.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmetia.kyshortcut.AD.ADSDK;
import com.velmetia.kyshortcut.AD.MyApp;
import com.velmetia.kyshortcut.AddAction.ActionAdapter;
import com.velmetia.kyshortcut.Bean.ChangeBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBeanSqlUtil;
import com.velmetia.kyshortcut.Deving.ActionActivity001;
import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.ActivityUtil;
import com.velmetia.kyshortcut.Util.DataUtil;
import com.velmetia.kyshortcut.Util.DebugUtli;
import com.velmetia.kyshortcut.Util.DpUtil;
import com.velmetia.kyshortcut.Util.LayoutDialogUtil;
import com.velmetia.kyshortcut.Util.PhoneUtil;
import com.velmetia.kyshortcut.Util.RawUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yymagiccutibrary.YYMagicCashSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityNew extends BaseActivity implements View.OnClickListener {
    private ImageView mBtLeft;
    private ImageView mBtMore;
    private LinearLayout mIdEmpty;
    private MySearchView mIdSearchView;
    private SwipeMenuRecyclerView mRecyclerView;
    private TextView mBtAddAction;
    /**
     * Latest result of searchAll, reloaded by showListView.
     */
    private List<ActionBean> mActionBeanList;
    /**
     * Stays null until showListView finds at least one stored bean; the search listener checks for
     * that.
     */
    private ActionAdapter mActionAdapter;
    private ImageView mIdLogo;
    private LinearLayout mIdBtQuetion;
    private TextView mIdVersion;
    private LinearLayout mIdBtUpdate;
    private LinearLayout mIdServer;
    private View mIdServerLine;
    private LinearLayout mIdPrivate;
    private TextView mIdBtExit;
    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    /**
     * Reused by both web-page menu entries, each of which builds a fresh Intent before starting
     * it.
     */
    private Intent mIntent;
    private LinearLayout mBtShareSdk;
    private LinearLayout mBtShareList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atv_main_new);
        initView();
        mIdVersion.setText("版本号："+ PhoneUtil.getAPPVersion());
        //注册Eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts true so that debug builds skip the signature check and keep running.
        boolean rightSign = true;
        if(!DebugUtli.isDebugVersion(MyApp.getContext())){
            rightSign =  YYSDK.getInstance().isRightSign(SignEnum.keyi);
        }
        if(!rightSign){
            MyApp.getInstance().exit();
        }
        // Starts the first-launch import on a background thread, so onCreate does not wait for it.
        initFirstData();
        //添加间距
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), DpUtil.dip2px(MyApp.getContext(),10),DpUtil.dip2px(MyApp.getContext(),10),99);
        // Gaps are drawn in a transparent colour, with 10 dp converted to pixels for both
        // directions.
        mRecyclerView.addItemDecoration(defaultItemDecoration);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        setSearchView();
        mRecyclerView.setNestedScrollingEnabled(false);
        // Only in debug builds, a long press on the version text opens two development screens one
        // after the other.
        if(DebugUtli.isDebugVersion(MyApp.getContext())){
            mIdVersion.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ActivityUtil.skipActivity(MainActivityNew.this,ActionActivity001.class);
                    ActivityUtil.skipActivity(MainActivityNew.this,kystoolMenuActivity001.class);
                    return true;
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void sendMail() {
        try {
            // 发送邮件
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The body lists brand, model, system version and PhoneUtil.getIMEI, framed by string
            // resources, and the subject ends with the app version.
            String mEmailContent = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);

            intent.setData(Uri.parse("mailto:feedback@mail.example"));// 只有邮件类软件相应
            // 设置邮件标题
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd)  + PhoneUtil.getAPPVersion());
            // 设置邮件内容中的默认文字
            intent.putExtra(Intent.EXTRA_TEXT, mEmailContent);
            // Throws when no app can handle the mailto intent; the catch below then shows a
            // warning toast.
            startActivity(intent);
        } catch (Exception e) {
            //System内置的是否有发送邮件app，若手机没有安装相应app则提示
            YYSDK.toast(YYSDK.YToastEnum.warn,getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * Reads the first-launch flag off the main thread, imports the raw files and only then clears
     * the flag. If getAllRawFile throws, the flag stays set and the import runs again on the next
     * launch.
     */
    private void initFirstData() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean isFisrt = DataUtil.getFisrtData(MainActivityNew.this);
                if(isFisrt){
                    RawUtils.getAllRawFile();
                    DataUtil.setFisrtData(MainActivityNew.this,false);
                }
            }
        });

    }
    private void setSearchView() {
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String content) {

            }

            @Override
            public void change(String content) {
                // Empty text shows all stored beans, and other text uses searchByNameList. The
                // query is also passed to the adapter, or an empty string when cleared. While
                // mActionAdapter is null, nothing changes.
                if(TextUtils.isEmpty(content)){
                    if(mActionAdapter != null){
                        mActionAdapter.setData(ActionBeanSqlUtil.getInstance().searchAll(),"");
                    }
                }else{
                    if(mActionAdapter != null){
                        mActionAdapter.setData(ActionBeanSqlUtil.getInstance().searchByNameList(content),content);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search is reset on every return to this screen, so the grid below shows the full
        // list.
        mIdSearchView.setText("");
        showListView();
    }

    //订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBean bean) {
        showListView();
    }
    private void showListView() {
        try{
            mActionBeanList = ActionBeanSqlUtil.getInstance().searchAll();
            // An empty table shows the empty-state layout and hides the grid. Any other result
            // builds a new ActionAdapter each time instead of updating the old one.
            if(mActionBeanList.size() == 0){
                mIdEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }else {
                mIdEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mActionAdapter = new ActionAdapter(this, mRecyclerView,mActionBeanList);
                mRecyclerView.setAdapter(mActionAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initView() {
        mBtLeft = findViewById(R.id.bt_left);
        mBtMore = findViewById(R.id.bt_more);
        mIdEmpty = findViewById(R.id.id_empty);

        mIdSearchView = findViewById(R.id.id_search_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        mBtAddAction = findViewById(R.id.bt_add_action);
        mIdLogo = findViewById(R.id.id_logo);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdVersion = findViewById(R.id.id_version);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);

        mBtLeft.setOnClickListener(this);
        mBtMore.setOnClickListener(this);
        mBtAddAction.setOnClickListener(this);
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);

        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_left: // 左侧按钮
                mIdDrawlayout.openDrawer(Gravity.START);
                break;
            case R.id.bt_more: //更多
                ActivityUtil.skipActivity(MainActivityNew.this,ADActionSettingActivity.class);
                break;
            case R.id.bt_add_action: // 添加动作
                // Opening the action picker requires a connection; without one only a warning
                // toast appears.
                boolean networkConnected = ADSDK.getInstance().isNetworkConnected(MyApp.getContext());
                if(!networkConnected){
                    ToastUtil.warning("请先打开网络");
                }else{
                    ActivityUtil.skipActivity(MainActivityNew.this,ChoseActionActivity.class);
                }
                break;
            case R.id.id_bt_quetion: //发送邮件
                // Mail is composed only when the dialog reports true through its listener.
                LayoutDialogUtil.showSureDialog(MainActivityNew.this, true, "问题反馈", "如果您在使用中遇到任何问题，可以通过发邮件到以下邮箱：\nfeedback@mail.example\n反馈问题或提出好的建议", true, true, "取消", "现在发邮件", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean b) {
                        if(b){
                            sendMail();
                        }
                    }
                });
                break;
            case R.id.id_bt_update: //版本更新,直接打开市场

                // Opens the store page for this app's own package name.
                openByMarket(MainActivityNew.this,MainActivityNew.this.getPackageName());

                break;
            case R.id.id_server: //服务协议 H5
                // ADActionH5Activity reads a title and a url, the url being ADSDK.HOST plus the
                // page path.
                mIntent = new Intent(MainActivityNew.this, ADActionH5Activity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private: //隐私政策
                mIntent = new Intent(MainActivityNew.this, ADActionH5Activity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit: // 退出按钮
                // The same exit call used when the signature check fails.
                MyApp.getInstance().exit();
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(MainActivityNew.this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(MainActivityNew.this);
                break;
        }
    }

    /**
     * 跳转到market
     */
    public void openByMarket(Context context, String packageName) {
        try {
            // Uses the market scheme; NEW_TASK lets the call start from any Context passed in, not
            // only an activity.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("market://details?id=" + packageName);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception anfe) {
            anfe.printStackTrace();
            ToastUtil.warning("没有找到应用市场");
        }
    }

    /**
     * Only the type that the two OnFileResult listeners below hold as their parent.
     */
    static class FileResultParent {
    }

    /**
     * Implements YYMagicCashSDK.OnFileResult with both callbacks empty, so a bitmap result or an
     * error string is ignored; the parent is only stored.
     */
    static class OnFileResultFirst implements YYMagicCashSDK.OnFileResult{
        final FileResultParent parent;

        OnFileResultFirst(FileResultParent parent) {
            this.parent = parent;
        }

        @Override
        public void result(Bitmap b) {

        }

        @Override
        public void error(String s) {

        }
    }

    /**
     * Same shape as OnFileResultFirst, storing the parent and doing nothing in either callback.
     */
    static class OnFileResultSecond implements YYMagicCashSDK.OnFileResult{
        final FileResultParent parent;

        OnFileResultSecond(FileResultParent parent) {
            this.parent = parent;
        }

        @Override
        public void result(Bitmap b) {

        }

        @Override
        public void error(String s) {

        }
    }
}
