/*
 * Robolectric tests that drive the home screen and the web page screen through clicks and check
 * what follows: intents started, dialogs, toasts, copied files and whether the screen is
 * finishing. Most tests build the home screen through home(), which marks the app debuggable
 * before creation. Clicks go through helpers that idle the main looper afterwards, so work the
 * listeners post has run before any assertion. Each call to next() consumes one recorded start
 * intent, so the order of next() calls must follow the order in which the app starts screens.
 */
package com.velmetia.kyshortcut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.velmetia.kyshortcut.AD.ADSDK;
import com.velmetia.kyshortcut.Activity.ADActionH5Activity;
import com.velmetia.kyshortcut.Activity.ADActionSettingActivity;
import com.velmetia.kyshortcut.Activity.ChoseActionActivity;
import com.velmetia.kyshortcut.Activity.MainActivityNew;
import com.velmetia.kyshortcut.Activity.kystoolMenuActivity001;
import com.velmetia.kyshortcut.Deving.ActionActivity001;
import com.velmetia.kyshortcut.Deving.ActionActivity002;
import com.velmetia.kyshortcut.Deving.ActionActivity003;
import com.velmetia.kyshortcut.Deving.ActionActivity004;
import com.velmetia.kyshortcut.Deving.ActionActivity005;
import com.velmetia.kyshortcut.Deving.ActionActivity006;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The application Robolectric sets up for the running test; the debuggable flag, preferences
     * and files set through it last for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The debuggable flag must be set before setup() runs onCreate, since the launcher test shows
     * that a non-debuggable app finishes itself and is marked killed during creation.
     */
    private MainActivityNew home() {
        TestSupport.debuggable();
        return Robolectric.buildActivity(MainActivityNew.class).setup().get();
    }

    /**
     * Idling after the click runs whatever the listener posted to the main thread (dialogs,
     * toasts, activity starts) before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The dialog must already be showing, because getButton gives null for an AlertDialog that has
     * not been created.
     */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Removes and returns one recorded start, latest first (see the debug menu test), or null when
     * none is left; a test that expects nothing to open asserts null here.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Only explicit intents can be checked this way; mail and market intents carry no component
     * and are checked by action and data instead.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Waits until the single background thread has run everything queued before. */
    private static void drainBackground() throws Exception {
        // The latch task is queued behind every task already submitted, so once it runs, those
        // earlier tasks have finished.
        final CountDownLatch latch = new CountDownLatch(1);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        // The five-second limit fails the test instead of hanging it when the background queue
        // stalls.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        // Results that background work posted back to the main thread are handled here.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches only the direct children of the group, not nested ones; contentEquals also matches
     * styled (Spanned) text. A call with no match fails the test, so the call itself serves as the
     * assertion.
     */
    private static TextView childWithText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read() gives -1 at the end of the stream, which ends the loop; each chunk of up to 4096
        // bytes is appended in order.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void launcherStartsHome_closesWhenShippedAndStaysOpenWhenDebuggable() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertOpens(MainActivityNew.class, launch);

        // debuggable() has not been called yet, so this is the shipped case; ShadowProcess records
        // the kill instead of ending the test JVM.
        MainActivityNew shipped = Robolectric.buildActivity(MainActivityNew.class, launch).setup().get();
        assertTrue("the refused signature check must close the app", shipped.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // A long press in the shipped case must start no screen.
        shipped.findViewById(R.id.id_version).performLongClick();
        assertNull("the debug menu is only for debuggable apps", next());

        // The same launch intent, now with the debuggable flag, must leave the screen open.
        TestSupport.debuggable();
        MainActivityNew debug = Robolectric.buildActivity(MainActivityNew.class, launch).setup().get();
        assertFalse(debug.isFinishing());
    }

    @Test
    public void firstLaunchCopiesAssetsOnce() throws Exception {
        home();
        // The asset copy runs on the background executor, so the files exist only after it has
        // drained.
        drainBackground();
        for (String name : new String[]{"server.html", "private.html"}) {
            File copy = new File(app.getFilesDir(), name);
            assertTrue(name + " not copied", copy.isFile());
            // Each copy must match its asset byte for byte; it is then deleted so the second
            // launch below shows whether copying happens again.
            assertArrayEquals(read(app.getAssets().open(name)), Files.readAllBytes(copy.toPath()));
            assertTrue(copy.delete());
        }
        // The flag is read with a default of true, so an absent key also counts as a first launch;
        // after the first launch it must be stored as false.
        assertFalse(app.getSharedPreferences("DataUtil", Context.MODE_PRIVATE).getBoolean("fisrt", true));

        // No debuggable() call is needed here, because home() already set the flag on this test's
        // application.
        Robolectric.buildActivity(MainActivityNew.class).setup();
        drainBackground();
        assertFalse("a later launch copied again", new File(app.getFilesDir(), "server.html").exists());
    }

    @Test
    public void drawerFeedbackSendsMailWithVersionAndDevice() throws Exception {
        // The Android ID is set before the home screen is created, so the feedback body can
        // include it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-4711");
        MainActivityNew home = home();
        click(home, R.id.bt_left);
        DrawerLayout drawer = home.findViewById(R.id.id_drawlayout);
        // At most 60 steps of 16 ms each, about 960 ms of simulated time, are allowed for the
        // drawer to finish opening.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(Gravity.START); frame++) {
            // Robolectric draws no frames, so the slide animation is stepped here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Advances the drawer's settle animation by the time just idled.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // The question button only shows a confirmation dialog; the mail intent is started after
        // the positive button is pressed.
        click(home, R.id.id_bt_quetion);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("问题反馈", shadowOf(ask).getTitle().toString());
        assertNull("mail must wait for the answer", next());
        confirm(ask);

        Intent mail = next();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // The subject must end with the installed version name, and the body must contain brand,
        // model, "Android" plus the release, and the ID set above.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(version));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        for (String part : new String[]{Build.BRAND, Build.MODEL, "Android" + Build.VERSION.RELEASE, "dev-4711"}) {
            assertTrue("body lacks " + part + ": " + body, body.contains(part));
        }
    }

    @Test
    public void feedbackWithoutMailAppWarns() {
        MainActivityNew home = home();
        // With this on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, which is the case of a device without a mail app.
        shadowOf(app).checkActivities(true);
        click(home, R.id.id_bt_quetion);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        // The test expects a warning toast, and the home screen must stay open.
        assertEquals("没有找到可以发送邮件的应用", TestSupport.toast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void drawerOpensMarketPoliciesSharesAndExits() throws Exception {
        MainActivityNew home = home();
        click(home, R.id.id_bt_update);
        Intent market = next();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());

        // Each pair holds the page title the button passes and the asset file it points to.
        String[][] pages = {{"《服务协议》", "server.html"}, {"《隐私政策》", "private.html"}};
        int[] ids = {R.id.id_server, R.id.id_private};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            Intent page = next();
            assertOpens(ADActionH5Activity.class, page);
            assertEquals(pages[i][0], page.getStringExtra("title"));
            // The URL is HOST plus the file name, and HOST must point into the app's assets, whose
            // file must not be empty.
            assertEquals(ADSDK.HOST + "/" + pages[i][1], page.getStringExtra("url"));
            assertTrue(page.getStringExtra("url").startsWith("file:///android_asset/"));
            assertTrue(read(app.getAssets().open(pages[i][1])).length > 0);
        }

        String[] lists = {"个人信息共享清单", "第三方SDK目录"};
        int[] shareIds = {R.id.bt_share_list, R.id.bt_share_sdk};
        for (int i = 0; i < shareIds.length; i++) {
            click(home, shareIds[i]);
            // Each share button shows a list dialog with its own title; the dialog is dismissed
            // before the next button is pressed.
            AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(list.isShowing());
            assertEquals(lists[i], shadowOf(list).getTitle().toString());
            list.dismiss();
        }

        // A second screen is built first, so the exit button is shown to close it too, not only
        // the home screen.
        Intent h5 = new Intent(app, ADActionH5Activity.class).putExtra("title", "t").putExtra("url", "about:blank");
        Activity other = Robolectric.buildActivity(ADActionH5Activity.class, h5).setup().get();
        click(home, R.id.id_bt_exit);
        assertTrue(home.isFinishing());
        assertTrue("exit must close screens outside BaseActivity too", other.isFinishing());
    }

    @Test
    public void versionShowsNameAndLongPressOpensDebugMenus() throws Exception {
        MainActivityNew home = home();
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        TextView version = home.findViewById(R.id.id_version);
        assertEquals("版本号：" + versionName, version.getText().toString());

        // The long press must be consumed and start two screens: the first action screen, then the
        // menu, which next() returns first.
        assertTrue(version.performLongClick());
        assertOpens(kystoolMenuActivity001.class, next()); // the latest start comes first
        assertOpens(ActionActivity001.class, next());

        // Robolectric records started intents without launching them, so the menu is built here to
        // check its rows.
        Activity menu = Robolectric.buildActivity(kystoolMenuActivity001.class).setup().get();
        // The menu's content is a single ListView with one row per action screen; row i must open
        // screens[i].
        ListView rows = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = {ActionActivity001.class, ActionActivity002.class, ActionActivity003.class,
                ActionActivity004.class, ActionActivity005.class, ActionActivity006.class};
        assertEquals(screens.length, rows.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            shadowOf(rows).performItemClick(i);
            assertOpens(screens[i], next());
        }
    }

    @Test
    public void topRightButtonOpensBackupScreen() {
        MainActivityNew home = home();
        click(home, R.id.bt_more);
        assertOpens(ADActionSettingActivity.class, next());
    }

    @Test
    public void addActionNeedsConnectedNetwork() {
        MainActivityNew home = home();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network (null) and a Wi-Fi network that is still connecting must both count as
        // offline.
        NetworkInfo[] states = {null, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING)};
        for (NetworkInfo state : states) {
            shadowOf(cm).setActiveNetworkInfo(state);
            click(home, R.id.bt_add_action);
            // Each offline press must toast the warning and start nothing.
            assertEquals("请先打开网络", TestSupport.toast());
            assertNull("offline must open nothing", next());
        }
        // Only a network in the connected state lets the add button open the chooser.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(home, R.id.bt_add_action);
        assertOpens(ChoseActionActivity.class, next());
    }

    @Test
    public void webPageShowsTitleLoadsUrlHidesLoadingAndGoesBack() {
        String url = ADSDK.HOST + "/private.html";
        Intent intent = new Intent(app, ADActionH5Activity.class).putExtra("title", "《隐私政策》").putExtra("url", url);
        ADActionH5Activity page = Robolectric.buildActivity(ADActionH5Activity.class, intent).setup().get();
        ViewGroup bar = page.findViewById(R.id.id_title_bar);
        // Fails unless the title bar has a direct child showing the title passed in the intent.
        childWithText(bar, "《隐私政策》");
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The latest dialog is the loading dialog that the page shows during setup.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Robolectric does not load pages, so the test calls the page's WebViewClient callback
        // itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse("loading must close when the page finishes", loading.isShowing());

        // Pressing the title bar's back text must finish the page.
        childWithText(bar, "返回").performClick();
        assertTrue(page.isFinishing());
    }
}
