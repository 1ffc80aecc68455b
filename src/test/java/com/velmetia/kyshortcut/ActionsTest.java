/*
 * Robolectric tests that drive the action chooser, the home grid, the editor dialogs and the
 * shortcut entry activity through their real views, then check the stored ActionBeans, the intents
 * started, the toasts and the state of shadowed system services. Helpers find list rows by their
 * shown name, fill and press the latest AlertDialog, and pop started intents from the application
 * shadow. Most tests start by expecting no stored action, and stored() deletes each action it
 * checks so the next check begins from an empty table again.
 */
package com.velmetia.kyshortcut;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.velmetia.kyshortcut.AD.OnDetailBeanListener;
import com.velmetia.kyshortcut.Activity.*;
import com.velmetia.kyshortcut.AddAction.ActionSDK;
import com.velmetia.kyshortcut.AddAction.EditActionSDK;
import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;
import com.velmetia.kyshortcut.Bean.SQL.*;
import com.velmetia.kyshortcut.Util.ImgUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.xmlpull.v1.XmlPullParser;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    /**
     * The test application; its shadow records every activity started through it, which next()
     * reads back one intent at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so the lists are filled before the test touches them.
     */
    private static ChoseActionActivity chooser() {
        return Robolectric.buildActivity(ChoseActionActivity.class).setup().get();
    }

    private static ListView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Asks the adapter for a fresh row with no view to reuse. A click on such a detached row
     * reaches only listeners the adapter set on the view itself, never the ListView's item-click
     * listener.
     */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Collects the id_name text of every adapter row in order, so list contents can be compared
     * with one assertEquals.
     */
    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(text(row(lv, i), R.id.id_name));
        return out;
    }

    /** The row of the list that shows the name. */
    private static View find(ListView lv, String name) {
        // A name that is not shown gives index -1, which is passed straight on to the adapter.
        return row(lv, names(lv).indexOf(name));
    }

    private static EditText searchBox(Activity a) {
        // Takes the search view's first child as its text field; the cast fails if that layout
        // gains another first child.
        return (EditText) ((ViewGroup) a.findViewById(R.id.id_my_search_view)).getChildAt(0);
    }

    /** Opens the chooser, taps the group and then the action. */
    private static ChoseActionActivity pick(String group, String action) {
        ChoseActionActivity a = chooser();
        // The action list only shows the tapped group's actions after this click, so the two finds
        // must run in this order.
        find(list(a, R.id.id_group_listview), group).performClick();
        find(list(a, R.id.id_action_listview), action).performClick();
        return a;
    }

    /** Fills the EditTexts of the latest AlertDialog and presses its positive button. */
    private static void enter(String... texts) {
        // Fields are filled in tree order, which matches the order the input dialog adds them;
        // passing more texts than fields throws IndexOutOfBoundsException.
        List<EditText> edits = new ArrayList<>();
        collect(getLatestAlertDialog().getWindow().getDecorView(), edits);
        for (int i = 0; i < texts.length; i++) edits.get(i).setText(texts[i]);
        press(BUTTON_POSITIVE);
    }

    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        // Depth first, parent before children, so nested fields keep their on-screen order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void press(int button) {
        getLatestAlertDialog().getButton(button).performClick();
        // Runs work the click posted to the main looper, so toasts and started intents exist
        // before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The sure (2) or cancel (0) button of a bottom editor. */
    private static void bottom(Dialog d, int button) {
        ((ViewGroup) d.findViewById(R.id.id_my_buttomview)).getChildAt(button).performClick();
    }

    private Intent next() {
        // Null when nothing was started, which tests use to prove an action gave up.
        return shadowOf(app).getNextStartedActivity();
    }

    private static List<ActionBean> all() {
        return ActionBeanSqlUtil.getInstance().searchAll();
    }

    /** Checks the one stored action and removes it. */
    private static DetailBean stored(String name, ActionEnum e) {
        // Exactly one action must be stored, so each editor check also proves nothing extra was
        // saved.
        assertEquals(1, all().size());
        ActionBean b = all().get(0);
        assertEquals(name, b.getActionName());
        assertEquals(e, b.getActioEnum());
        // Deleted before returning; the detail still comes from the bean already loaded in memory.
        ActionBeanSqlUtil.getInstance().delByID(b.getActionID());
        return b.getDetailBean();
    }

    /**
     * Registers a package with a launcher activity pkg.Main and, when a scheme is given, a VIEW
     * filter for that scheme, so both explicit launches and Uri intents of that scheme resolve.
     */
    private void install(String pkg, String scheme) throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(c);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(c, main);
        if (scheme != null) {
            IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
            view.addCategory(Intent.CATEGORY_DEFAULT);
            view.addDataScheme(scheme);
            pm.addIntentFilterForActivity(c, view);
        }
    }

    /**
     * TestSupport.debuggable() is called before the home screen is built.
     */
    private static RecyclerView home() {
        TestSupport.debuggable();
        RecyclerView rv = Robolectric.buildActivity(MainActivityNew.class).setup().get().findViewById(R.id.recycler_view);
        int exactly = View.MeasureSpec.EXACTLY;
        // An exact 1080x1920 measure and layout make the RecyclerView bind its view holders;
        // without it findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View cell(RecyclerView rv, int position) {
        // Throws NullPointerException for a position that was not laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void run(Activity a, ActionEnum e, DetailBean d) {
        // Built in memory and never stored, so ActionSDK runs it without touching the database.
        ActionBean b = new ActionBean();
        b.setActioEnum(e);
        b.setDetailBean(d);
        ActionSDK.getInstance().doAction(a, b);
    }

    private static DetailBean detail(String text, int progress) {
        DetailBean d = new DetailBean();
        d.setText(text);
        d.setProgress(progress);
        return d;
    }

    private File png(int w, int h) throws Exception {
        // A blank ARGB PNG of the given size in the cache dir; png(2, 2) writes src2x2.png, the
        // name the FileProvider Uri check expects.
        File f = new File(app.getCacheDir(), "src" + w + "x" + h + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static boolean highlighted(ListView groups, int i) {
        // A visible id_view marks the selected group.
        return row(groups, i).findViewById(R.id.id_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void chooserListsGroupsAndTappingAGroupMovesHighlightAndClearsSearch() {
        ChoseActionActivity a = chooser();
        ListView groups = list(a, R.id.id_group_listview);
        // Eleven groups in fixed order; index 9 is "工具", which the tap below selects.
        assertEquals(Arrays.asList("京东", "淘宝", "QQ音乐", "微信", "支付宝", "搜索", "美团", "哔哩哔哩", "抖音", "工具", "系统"), names(groups));
        assertTrue(highlighted(groups, 0));
        assertFalse(highlighted(groups, 9));
        ListView actions = list(a, R.id.id_action_listview);
        assertEquals(Arrays.asList("京东扫一扫", "京东搜索", "拍照购", "订单列表", "领取京豆"), names(actions));
        assertEquals("直接调用京东拍照购", text(row(actions, 2), R.id.id_detail));
        // Row 0 hides its detail line while row 2 shows "直接调用京东拍照购", so the detail view is shown
        // per row.
        assertEquals(View.GONE, row(actions, 0).findViewById(R.id.id_detail).getVisibility());

        // Text is typed before the group tap so the final assert can prove the tap clears it.
        searchBox(a).setText("淘宝");
        row(groups, 9).performClick();
        assertEquals(Arrays.asList("图片编辑", "打开网页", "快速拨号", "显示某张图片"), names(list(a, R.id.id_action_listview)));
        assertTrue(highlighted(groups, 9));
        assertFalse(highlighted(groups, 0));
        assertEquals("", searchBox(a).getText().toString());
    }

    @Test
    public void searchFindsActionsOfAllGroupsIgnoringCase() {
        ChoseActionActivity a = chooser();
        ListView actions = list(a, R.id.id_action_listview);
        searchBox(a).setText("扫一扫");
        // Matches come from every group, in group order.
        assertEquals(Arrays.asList("京东扫一扫", "微信扫一扫", "支付宝扫一扫", "美团扫一扫", "B站扫一扫"), names(actions));
        // Upper-case "GITHUB" still finds "Github搜索", so matching ignores case.
        searchBox(a).setText("GITHUB");
        assertEquals(Arrays.asList("Github搜索"), names(actions));
        searchBox(a).setText("");
        // An empty search brings back the five actions of the selected group.
        assertEquals(5, names(actions).size());
    }

    @Test
    public void playButtonRunsActionWithoutDetailAndRefusesOneWithDetail() {
        ChoseActionActivity a = chooser();
        find(list(a, R.id.id_group_listview), "系统").performClick();
        ListView actions = list(a, R.id.id_action_listview);
        // An action with no detail starts its intent straight from the play button.
        find(actions, "进入wifi管理页面").findViewById(R.id.bt_play).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next().getAction());
        // "音量大小" needs a volume detail, so testing it warns, starts nothing and stores nothing.
        find(actions, "音量大小").findViewById(R.id.bt_play).performClick();
        assertEquals("此动作需要先添加才可以测试!", TestSupport.toast());
        assertNull(next());
        assertTrue(all().isEmpty());
    }

    @Test
    public void tappingActionWithoutDetailStoresItAndHomeShowsIt() {
        // Two actions with sort numbers 0 and 1 already exist, so the new one is expected third
        // with sortNum 2.
        TestSupport.save("x1", ActionEnum.TOOL_PNG, "图片编辑", 0, null);
        TestSupport.save("x2", ActionEnum.SYSTEM_LIGHT, "手电控制", 1, null);
        // Picking an action that needs no detail stores it and finishes the chooser at once.
        assertTrue(pick("京东", "京东扫一扫").isFinishing());
        ActionBean bean = all().get(2);
        assertEquals("京东扫一扫", bean.getActionName());
        assertEquals(ActionEnum.JD_Zxing, bean.getActioEnum());
        assertEquals(2, bean.getSortNum());
        // The pattern mirrors TimeUtils.getCurrentTime's yyyy-MM-dd HH:mm:ss.
        assertTrue(bean.getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("京东扫一扫", text(cell(home(), 2), R.id.id_name));
        // A second one of the same kind gets its own id, so deleting one keeps the other.
        pick("京东", "京东扫一扫");
        ActionBeanSqlUtil.getInstance().delByID(bean.getActionID());
        // Two saved actions plus the second pick make 3 after deleting the first pick.
        assertEquals(3, all().size());
    }

    @Test
    public void editorsStoreTheirDetailAndCancelStoresNothing() throws Exception {
        pick("工具", "打开网页");
        // Cancelling the text dialog and the bottom editor's cancel button, child 0, must both
        // leave the table empty.
        press(BUTTON_NEGATIVE);
        pick("系统", "屏幕亮度");
        bottom(getLatestDialog(), 0);
        assertTrue(all().isEmpty());

        ChoseActionActivity a = pick("工具", "打开网页");
        // The chooser stays open while its input dialog waits.
        assertFalse(a.isFinishing());
        enter("example.com");
        assertTrue(a.isFinishing());
        // The stored name is built from the entered text, "打开" plus the address.
        assertEquals("example.com", stored("打开example.com", ActionEnum.TOOL_WEB).getText());
        pick("工具", "快速拨号");
        enter("10086");
        assertEquals("10086", stored("呼叫10086", ActionEnum.TOOL_CALL).getText());
        pick("系统", "音量大小");
        Dialog d = getLatestDialog();
        ((SeekBar) d.findViewById(R.id.id_seekbar)).setProgress(30);
        bottom(d, 2);
        // The name carries the seek bar value: progress 30 gives "音量30%".
        assertEquals(30, stored("音量30%", ActionEnum.SYSTEM_VOLUME_NUM).getProgress());
        pick("系统", "屏幕亮度");
        bottom(getLatestDialog(), 2);
        // Confirming the brightness editor without moving the bar stores 50.
        assertEquals(50, stored("亮度50%", ActionEnum.SYSTEM_SCREEN_NUM).getProgress());

        // The permission is granted first, so the editor goes straight to the picker instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        a = pick("工具", "显示某张图片");
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The 5x3 picture is fed back as the picker result; the stored text is a file path whose
        // picture keeps the width 5.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(5, 3))));
        String path = stored("显示某张图片", ActionEnum.Too_IMG).getText();
        assertEquals(5, BitmapFactory.decodeFile(path).getWidth());
    }

    @Test
    public void gridTapRunsTheStoredAction() {
        TestSupport.save("c1", ActionEnum.TOOL_CALL, "呼叫10086", 0, detail("10086", 0));
        // Tapping a grid cell runs its action: TOOL_CALL with "10086" opens the dialer on
        // tel:10086.
        cell(home(), 0).performClick();
        Intent i = next();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:10086", i.getDataString());
    }

    @Test
    public void schemeActionsOpenTheirUriAndWarnWhenTheAppIsMissing() throws Exception {
        // Starting an intent that no activity handles now throws instead of being recorded, so the
        // not-installed branches run.
        shadowOf(app).checkActivities(true);
        Activity a = chooser();
        run(a, ActionEnum.US_B_Zxing, null);
        // Each missing app gives its own warning and starts nothing.
        assertEquals("未安装哔哩哔哩", TestSupport.toast());
        run(a, ActionEnum.TOOL_WX_SAO, null);
        assertEquals(app.getString(R.string.not_wx), TestSupport.toast());
        run(a, ActionEnum.Zfb_SAO, null);
        assertEquals(app.getString(R.string.not_zfb), TestSupport.toast());
        // A package with only a launcher activity still gives "未安装京东", so JD_List needs more than
        // the package being present.
        install("com.jingdong.app.mall", null);
        run(a, ActionEnum.JD_List, null);
        assertEquals("未安装京东", TestSupport.toast());
        assertNull(next());

        install("v.danmaku.bili", "bilibili");
        run(a, ActionEnum.US_B_Zxing, null);
        assertEquals("bilibili://qrcode", next().getDataString());
        install("com.tencent.mm", null);
        run(a, ActionEnum.TOOL_WX_SAO, null);
        Intent wx = next();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        // WeChat's scanner is opened by component in its package with the scanner extra set true.
        assertTrue(wx.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
        install("com.example.browser", "https");
        run(a, ActionEnum.Search_Baidu, null);
        // Baidu search first asks for a word; nothing starts until it is entered.
        assertNull(next());
        enter("abc");
        assertEquals("https://www.baidu.com/s?word=abc", next().getDataString());
        run(a, ActionEnum.Search_Dicon1, null);
        enter("abc");
        // This search puts the word into the q query parameter.
        assertEquals("abc", Uri.parse(next().getDataString()).getQueryParameter("q"));
    }

    @Test
    public void detailActionsUseTheStoredDetail() throws Exception {
        Activity a = chooser();
        run(a, ActionEnum.TOOL_WEB, detail(" example.com ", 0));
        assertEquals("http://example.com", next().getDataString());
        run(a, ActionEnum.Too_IMG, detail("/nope.png", 0));
        // A missing file warns with its path and opens nothing.
        assertEquals("图片不存在：/nope.png", TestSupport.toast());
        assertNull(next());
        run(a, ActionEnum.Too_IMG, detail(png(2, 2).getPath(), 0));
        Intent img = next();
        assertEquals("image/*", img.getType());
        assertEquals("content://com.velmetia.kyshortcut.fileprovider/cache/src2x2.png", img.getDataString());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        run(a, ActionEnum.TOOL_PNG, null);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(6, 4))));
        String msg = TestSupport.toast();
        assertTrue(msg, msg.startsWith("图片已保存："));
        Bitmap cut = BitmapFactory.decodeFile(msg.substring("图片已保存：".length()));
        // A 6x4 picture comes back 4x4, and the toast carries the saved path after its prefix.
        assertEquals(4, cut.getWidth());
        assertEquals(4, cut.getHeight());
    }

    @Test
    public void systemActionsSetVolumeBrightnessRingerAndTorch() throws Exception {
        Activity a = chooser();
        AudioManager audio = app.getSystemService(AudioManager.class);
        run(a, ActionEnum.SYSTEM_VOLUME_NUM, detail(null, 40));
        // Volume is a share of the music stream's maximum with integer division, e.g. a maximum of
        // 15 at 40 gives 6.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 40 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        run(a, ActionEnum.SYSTEM_SCREEN_NUM, detail(null, 40));
        // 102 is 40% of 255, rounded down.
        assertEquals(102, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        // With the write-settings app op refused, the brightness action opens this package's
        // write-settings page instead.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        run(a, ActionEnum.SYSTEM_SCREEN_NUM, detail(null, 80));
        Intent w = next();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, w.getAction());
        assertEquals("package:" + app.getPackageName(), w.getDataString());

        run(a, ActionEnum.SYSTEM_MODEL_QUEIT, null);
        // Without notification policy access, silent mode opens the policy access settings.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, next().getAction());
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        run(a, ActionEnum.SYSTEM_MODEL_VIBRARY, null);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        run(a, ActionEnum.SYSTEM_MODEL_QUEIT, null);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        run(a, ActionEnum.SYSTEM_MODEL_STANDER, null);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        CameraManager cm = app.getSystemService(CameraManager.class);
        // Camera "0" is registered; each SYSTEM_LIGHT run flips its torch, first on and then off.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        run(a, ActionEnum.SYSTEM_LIGHT, null);
        assertTrue(shadowOf(cm).getTorchMode("0"));
        run(a, ActionEnum.SYSTEM_LIGHT, null);
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }

    @Test
    public void sendButtonPinsADesktopShortcutOrOpensAppDetails() {
        TestSupport.save("s1", ActionEnum.TOOL_WEB, "打开example.com", 0, detail("example.com", 0));
        ActionBean iconed = TestSupport.save("s2", ActionEnum.TOOL_CALL, "呼叫1", 1, detail("1", 0));
        // s2 is given a 7x7 icon and stored again through add, so only s2 carries its own picture.
        iconed.setActionImg(ImgUtil.bitmapToString(Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888)));
        ActionBeanSqlUtil.getInstance().add(iconed);
        RecyclerView rv = home();
        cell(rv, 0).findViewById(R.id.bt_send).performClick();
        assertEquals("添加到桌面", shadowOf(getLatestAlertDialog()).getTitle().toString());
        // The positive button, "发送", pins the shortcut and shows the success toast.
        press(BUTTON_POSITIVE);
        assertEquals("发送成功！", TestSupport.toast());
        cell(rv, 1).findViewById(R.id.bt_send).performClick();
        press(BUTTON_POSITIVE);

        List<ShortcutInfo> pinned = new ArrayList<>(app.getSystemService(ShortcutManager.class).getPinnedShortcuts());
        // Sorted by id so s1 comes first whatever order the manager returns.
        pinned.sort(Comparator.comparing(ShortcutInfo::getId));
        assertEquals(2, pinned.size());
        ShortcutInfo s = pinned.get(0);
        assertEquals("s1", s.getId());
        assertEquals("打开example.com", s.getShortLabel().toString());
        Intent i = s.getIntent();
        assertEquals(ActionIntentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("executeAuto", i.getStringExtra("flag"));
        assertEquals("s1", i.getStringExtra("autoID"));
        // s1 has no stored picture, and its shortcut icon has the width of drawable a_web.
        assertEquals(BitmapFactory.decodeResource(app.getResources(), R.drawable.a_web).getWidth(), s.getIcon().getBitmap().getWidth());
        assertEquals(7, pinned.get(1).getIcon().getBitmap().getWidth());

        cell(rv, 0).findViewById(R.id.bt_send).performClick();
        // "去设置" opens this app's details page in system settings.
        press(BUTTON_NEGATIVE);
        Intent details = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
    }

    private static Activity fire(Intent i) {
        // Builds ActionIntentActivity with the given intent through setup, as a launcher tap
        // would.
        return Robolectric.buildActivity(ActionIntentActivity.class, i).setup().get();
    }

    @Test
    public void desktopShortcutRunsTheStoredActionOrWarns() {
        TestSupport.save("a1", ActionEnum.TOOL_CALL, "呼叫10086", 0, detail("10086", 0));
        // A known id runs its action and the screen finishes right away.
        assertTrue(fire(new Intent(app, ActionIntentActivity.class).putExtra("flag", "executeAuto").putExtra("autoID", "a1")).isFinishing());
        assertEquals("tel:10086", next().getDataString());
        // An unknown id warns with R.string.ff10, starts nothing and still finishes.
        assertTrue(fire(new Intent(app, ActionIntentActivity.class).putExtra("flag", "executeAuto").putExtra("autoID", "gone")).isFinishing());
        assertEquals(app.getString(R.string.ff10), TestSupport.toast());
        assertNull(next());

        // An action that asks first keeps the screen open for its dialog.
        TestSupport.save("a2", ActionEnum.Search_Baidu, "百度搜索", 1, detail("", 0));
        Intent search = new Intent(app, ActionIntentActivity.class).putExtra("flag", "executeAuto").putExtra("autoID", "a2");
        Activity asking = fire(search);
        assertFalse(asking.isFinishing());
        enter("abc");
        assertEquals("https://www.baidu.com/s?word=abc", next().getDataString());
        assertTrue(asking.isFinishing());
        asking = fire(search);
        assertFalse(asking.isFinishing());
        // Cancelling the question finishes the screen without starting anything.
        press(BUTTON_NEGATIVE);
        assertTrue(asking.isFinishing());
        assertNull(next());
    }

    /** The intents of the launcher's static shortcuts, as res/xml/shortcuts.xml declares them. */
    private List<Intent> staticShortcuts() throws Exception {
        // Attributes are read in the android namespace, as the XML declares them.
        String ns = "http://schemas.android.com/apk/res/android";
        XmlResourceParser p = app.getResources().getXml(R.xml.shortcuts);
        List<Intent> out = new ArrayList<>();
        for (int t = p.next(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
            // Each intent tag starts an explicit Intent; each extra tag after it is added to the
            // latest one as a string extra, so an extra before any intent fails at index -1.
            if (t == XmlPullParser.START_TAG && p.getName().equals("intent")) {
                out.add(new Intent(p.getAttributeValue(ns, "action")).setClassName(p.getAttributeValue(ns, "targetPackage"), p.getAttributeValue(ns, "targetClass")));
            } else if (t == XmlPullParser.START_TAG && p.getName().equals("extra")) {
                out.get(out.size() - 1).putExtra(p.getAttributeValue(ns, "name"), p.getAttributeValue(ns, "value"));
            }
        }
        return out;
    }

    @Test
    public void launcherShortcutsOpenWeChatAndAlipayPagesOrWarn() throws Exception {
        shadowOf(app).checkActivities(true);
        List<Intent> shortcuts = staticShortcuts();
        String wx = app.getString(R.string.not_wx), zfb = app.getString(R.string.not_zfb);
        List<String> warnings = new ArrayList<>();
        for (Intent s : shortcuts) {
            assertEquals(ActionIntentActivity.class.getName(), s.getComponent().getClassName());
            assertTrue(fire(s).isFinishing());
            warnings.add(TestSupport.toast());
        }
        // Without the apps, the first shortcut warns about WeChat and the other three about
        // Alipay, and each still finishes.
        assertEquals(Arrays.asList(wx, zfb, zfb, zfb), warnings);
        assertNull(next());

        install("com.tencent.mm", null);
        // Alipay gets the alipayqr scheme its shortcuts use, so their Uri intents resolve.
        install("com.eg.android.AlipayGphone", "alipayqr");
        List<String> opened = new ArrayList<>();
        for (Intent s : shortcuts) {
            assertTrue(fire(s).isFinishing());
            Intent i = next();
            // A data-less intent is recorded as package plus scanner flag, e.g. "com.tencent.mm"
            // with true gives "com.tencent.mmtrue".
            opened.add(i.getData() == null ? i.getComponent().getPackageName() + i.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false) : i.getDataString());
        }
        String alipay = "alipayqr://platformapi/startapp?saId=";
        // The three Alipay shortcuts differ only in their saId.
        assertEquals(Arrays.asList("com.tencent.mmtrue", alipay + "10000007", alipay + "20000123", alipay + "20000056"), opened);
    }

    @Test
    public void otherEditorsHandBackWhatWasTypedAndRefuseEmptyFields() {
        EditActionSDK sdk = EditActionSDK.getInstance();
        // A choseActionType call on a chooser comes first; the editors below are then opened
        // directly with a null detail.
        sdk.choseActionType(chooser(), ActionEnum.JD_Zxing, null, null);
        final List<DetailBean> got = new ArrayList<>();
        // Collects each handed-back detail in call order, so got.get(n) is the nth editor's
        // result.
        OnDetailBeanListener l = (ok, name, bean) -> got.add(bean);

        sdk.buttomZfb(null, l);
        Dialog d = getLatestDialog();
        ((EditText) d.findViewById(R.id.xiao_name)).setText("店");
        bottom(d, 2);
        // A blank id warns and keeps the bottom editor open.
        assertEquals("内容不能为空!", TestSupport.toast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.xiao_id)).setText(" 123 ");
        bottom(d, 2);
        assertFalse(d.isShowing());
        assertEquals("店", got.get(0).getName());
        // " 123 " comes back trimmed to "123".
        assertEquals("123", got.get(0).getText());

        sdk.buttomToolTwo(null, l);
        enter("10086", "");
        // The two-field editor stays open while its second field is empty.
        assertTrue(getLatestAlertDialog().isShowing());
        enter("10086", "hi");
        assertEquals("10086", got.get(1).getText());
        // The first field becomes the text and the second the message.
        assertEquals("hi", got.get(1).getMsg());

        sdk.buttomFile(null, "t", 0, "t2", "建议", l);
        d = getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText("a/b");
        bottom(d, 2);
        // The file editor's single field comes back unchanged as the text.
        assertEquals("a/b", got.get(2).getText());
    }
}
