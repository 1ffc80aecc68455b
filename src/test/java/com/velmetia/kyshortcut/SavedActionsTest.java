/*
 * Robolectric tests drive the home grid, its search box, the long-press menus, drag reordering and
 * the backup and restore screens against the real action database, checking both what is shown and
 * what is stored. Helpers build activities, give the RecyclerView a fixed 1080x1920 layout so that
 * a view holder exists for each position, read the visible names from the cells and click through
 * dialogs with ShadowAlertDialog. Row checks go through stored, so assertions see the database
 * rows. The backup helper finds the new .tsm file in external storage by comparing directory
 * listings taken before and after the click.
 */
package com.velmetia.kyshortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.google.gson.Gson;
import com.velmetia.kyshortcut.AD.MyApp;
import com.velmetia.kyshortcut.Activity.ADActionSettingActivity;
import com.velmetia.kyshortcut.Activity.MainActivityNew;
import com.velmetia.kyshortcut.Activity.kystoolMenuActivity001;
import com.velmetia.kyshortcut.AddAction.ActionAdapter;
import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;
import com.velmetia.kyshortcut.Bean.SQL.ActionBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBeanSqlUtil;
import com.velmetia.kyshortcut.Util.ImgUtil;
import com.youyi.yypermissionlibrary.SDK.HeadlessFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedActionsTest {
    /**
     * Shared singleton used by the tests for direct reads and deletes; it is fetched once when the
     * class loads.
     */
    private static final ActionBeanSqlUtil DB = ActionBeanSqlUtil.getInstance();

    @Test
    public void homeGridShowsSavedActionsBySortNumWithAddCellOrEmptyView() throws Exception {
        TestSupport.debuggable();
        ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        Activity home = controller.get();
        // With no saved actions, the empty view shows and the grid is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_empty).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recycler_view).getVisibility());

        TestSupport.save("b", ActionEnum.SYSTEM_LIGHT, "手电", 1, null);
        TestSupport.save("a", ActionEnum.TOOL_WEB, "网页", 0, null);
        // Pausing and resuming lets the home screen pick up the two rows saved after setup.
        controller.pause().resume();
        RecyclerView grid = grid(home);
        assertEquals(View.GONE, home.findViewById(R.id.id_empty).getVisibility());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Order follows the fourth save argument, not the save order: "a" was saved second with 0,
        // so it comes before "b" with 1.
        assertEquals(Arrays.asList("网页", "手电"), names(grid));
        // The count is the rows plus one: two actions and the trailing add cell at position 2.
        assertEquals(3, grid.getAdapter().getItemCount());
        View add = cell(grid, 2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.id_main_layout).getVisibility());
        // The icon cell's Glide request loads the enum's drawable (Glide cannot decode it on this JVM).
        Field model = GenericRequest.class.getDeclaredField("model");
        // The icon view's tag holds the Glide request, and its private model field is read by
        // reflection.
        model.setAccessible(true);
        assertEquals(ActionEnum.SYSTEM_LIGHT.getActionImg(), model.get(cell(grid, 1).findViewById(R.id.auto_icon).getTag()));
    }

    @Test
    public void searchKeepsMatchingNamesMarkedRedAndClearingShowsAll() throws Exception {
        TestSupport.save("a", ActionEnum.TOOL_WEB, "打开网页", 0, null);
        TestSupport.save("b", ActionEnum.TOOL_WX_SAO, "微信扫一扫", 1, null);
        TestSupport.save("c", ActionEnum.TOOL_WX_FU, "打开微信付款", 2, null);
        Activity home = home();
        EditText search = search(home);
        // The grid is read straight after setText, so the filter is expected to apply without
        // idling the looper.
        search.setText("微信");
        RecyclerView grid = grid(home);
        assertEquals(Arrays.asList("微信扫一扫", "打开微信付款"), names(grid));
        // Position 1 is the second match; its name must carry exactly one red span, and that span
        // must cover only the query text.
        Spanned shown = (Spanned) ((TextView) cell(grid, 1).findViewById(R.id.id_name)).getText();
        ForegroundColorSpan[] red = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(Color.RED, red[0].getForegroundColor());
        assertEquals("微信", shown.subSequence(shown.getSpanStart(red[0]), shown.getSpanEnd(red[0])).toString());

        // An empty query brings back all three rows in sort order.
        search.setText("");
        assertEquals(Arrays.asList("打开网页", "微信扫一扫", "打开微信付款"), names(grid(home)));
    }

    @Test
    public void searchTreatsPercentAndUnderscoreAsText() throws Exception {
        // One name holds a percent sign and the other an underscore, so each query must match only
        // the name holding that literal character rather than acting as a wildcard.
        TestSupport.save("a", ActionEnum.TOOL_WEB, "满100%减", 0, null);
        TestSupport.save("b", ActionEnum.TOOL_WEB, "打开_网页", 1, null);
        Activity home = home();
        search(home).setText("%");
        assertEquals(Arrays.asList("满100%减"), names(grid(home)));
        search(home).setText("_");
        assertEquals(Arrays.asList("打开_网页"), names(grid(home)));
    }

    @Test
    public void renameStoresAndShowsTheNameButRefusesAnEmptyOne() throws Exception {
        TestSupport.save("a", ActionEnum.TOOL_WEB, "旧名", 0, null);
        RecyclerView grid = grid(home());
        // Long-pressing cell 0 and picking menu entry 0 opens the rename dialog with its EditText.
        longPress(grid, 0, 0);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        find(edit.getWindow().getDecorView(), EditText.class).setText("新名");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("新名", stored("a").getActionName());
        // Still a single row, so renaming updates the row rather than inserting a new one.
        assertEquals(1, DB.searchAll().size());
        assertEquals(Arrays.asList("新名"), names(grid));

        longPress(grid, 0, 0);
        edit = ShadowAlertDialog.getLatestAlertDialog();
        // A whitespace-only name counts as empty: the dialog stays open and the stored name keeps
        // its earlier value.
        find(edit.getWindow().getDecorView(), EditText.class).setText("  ");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("内容不能为空!", TestSupport.toast());
        assertTrue(edit.isShowing());
        assertEquals("新名", stored("a").getActionName());
    }

    @Test
    public void deleteRemovesTheRowFromDatabaseAndGrid() throws Exception {
        TestSupport.save("a", ActionEnum.TOOL_WEB, "网页", 0, null);
        TestSupport.save("b", ActionEnum.SYSTEM_LIGHT, "手电", 1, null);
        RecyclerView grid = grid(home());
        // Entry 1 of the long-press menu deletes the action.
        longPress(grid, 0, 1);
        assertEquals("删除成功！", TestSupport.toast());
        assertNull(stored("a"));
        assertEquals(Arrays.asList("手电"), names(grid));
    }

    @Test
    public void changeIconStoresAnAppIconAndThenTheCroppedCurrentIcon() throws Exception {
        TestSupport.save("a", ActionEnum.TOOL_WEB, "网页", 0, null);
        RecyclerView grid = grid(home());
        // Entry 2 opens the icon choices. The first time, the menu lists three entries. Once an
        // image icon is stored, it lists four, and entry 3 stores a crop of the current icon.
        longPress(grid, 0, 2);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, menu.getListView().getCount());
        shadowOf(menu).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String appIcon = stored("a").getActionImg();
        // The stored icon is a string that ImgUtil decodes back into a bitmap.
        assertNotNull(ImgUtil.stringToBitMap(appIcon));

        longPress(grid, 0, 2);
        menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, menu.getListView().getCount());
        shadowOf(menu).clickOnItem(3);
        String cropped = stored("a").getActionImg();
        assertFalse(cropped.equals(appIcon));
        // The cropped icon is a different string, and it decodes to a bitmap 100 pixels wide.
        assertEquals(100, ImgUtil.stringToBitMap(cropped).getWidth());
    }

    @Test
    public void moveSwapsActionsAndTheNextLoadKeepsTheOrder() throws Exception {
        TestSupport.save("a", ActionEnum.TOOL_WEB, "甲", 0, null);
        TestSupport.save("b", ActionEnum.TOOL_WEB, "乙", 1, null);
        TestSupport.save("c", ActionEnum.TOOL_WEB, "丙", 2, null);
        ((ActionAdapter) grid(home()).getAdapter()).sortData(0, 2);
        assertEquals(0, stored("c").getSortNum());
        assertEquals(2, stored("a").getSortNum());
        assertEquals(Arrays.asList("丙", "乙", "甲"), names(grid(home())));
    }

    @Test
    public void backupAsksPermissionAndWritesAllActionsAsJson() throws Exception {
        TestSupport.save("a", ActionEnum.TOOL_WEB, "网页", 0, null);
        TestSupport.save("b", ActionEnum.SYSTEM_LIGHT, "手电", 1, null);
        Activity home = home();
        // The more button starts the settings activity, which is then built from the captured
        // intent so it gets the same extras.
        home.findViewById(R.id.bt_more).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ADActionSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(ADActionSettingActivity.class, next).setup().get();

        settings.findViewById(R.id.id_savefile_layout).performClick();
        // No permission has been granted yet, so the click leaves a permission request behind.
        // Denying it must show no dialog and write no file.
        refusePermission(settings);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, tsmFiles().size());

        // The backup helper grants the permissions and then repeats the click.
        File file = backup(settings);
        // The file name is a fixed prefix, digits and .tsm, and the file sits in the external
        // storage root.
        assertTrue(file.getName().matches("桌面快捷方式备份文件\\d+\\.tsm"));
        assertEquals(Environment.getExternalStorageDirectory(), file.getParentFile());
        assertEquals("备份成功：" + file.getAbsolutePath(), TestSupport.toast());
        // The file is a JSON array of ActionBean in stored order, so index 0 is the row with sort
        // number 0.
        ActionBean[] saved = new Gson().fromJson(read(file), ActionBean[].class);
        assertEquals(2, saved.length);
        assertEquals("网页", saved[0].getActionName());
        assertEquals(ActionEnum.SYSTEM_LIGHT, saved[1].getActioEnum());
    }

    @Test
    public void restoreAddsTheFileActionsAndReloadsHomeButRefusesOtherText() throws Exception {
        TestSupport.save("a", ActionEnum.TOOL_WEB, "网页", 0, null);
        Activity settings = settings(ADActionSettingActivity.class);
        File file = backup(settings);
        // Deleting "a" and adding "b" means the restore must bring "a" back while keeping "b".
        DB.delByID("a");
        TestSupport.save("b", ActionEnum.SYSTEM_LIGHT, "手电", 1, null);
        Activity home = home();
        // A home screen built and then destroyed before the restore; it must no longer be
        // registered on EventBus.
        MainActivityNew closed = Robolectric.buildActivity(MainActivityNew.class).setup().destroy().get();

        restore(settings, "数据恢复成功");
        assertFalse("a closed home stops listening", EventBus.getDefault().isRegistered(closed));
        assertEquals("网页", stored("a").getActionName());
        assertEquals(2, DB.searchAll().size());
        final RecyclerView grid = grid(home);
        // The live home's grid is polled through waitUntil rather than checked at once, since the
        // reload may arrive later.
        TestSupport.waitUntil(() -> names(grid).equals(Arrays.asList("网页", "手电")));

        // Text that is not a backup must give the failure toast and leave the two rows untouched.
        Files.write(file.toPath(), "不是备份".getBytes(StandardCharsets.UTF_8));
        restore(settings, "数据恢复失败");
        assertEquals(2, DB.searchAll().size());
    }

    @Test
    public void restoreKeepsStoredActionsWhoseRowIdTheFileAlsoUses() throws Exception {
        TestSupport.save("mine", ActionEnum.TOOL_WEB, "我的", 0, null);
        // The file's row reuses the stored row's database id but has a different action id. The
        // restore must add it and keep "mine" unchanged.
        ActionBean other = new ActionBean(DB.searchByID("mine").getId(), "other", "别人的", ActionEnum.SYSTEM_LIGHT, "", "", 1, "", null);
        Files.write(new File(Environment.getExternalStorageDirectory(), "other.tsm").toPath(),
                new Gson().toJson(Arrays.asList(other)).getBytes(StandardCharsets.UTF_8));
        restore(settings(ADActionSettingActivity.class), "数据恢复成功");
        assertEquals("我的", stored("mine").getActionName());
        assertEquals("别人的", stored("other").getActionName());
    }

    @Test
    public void theSixDebugScreensBackUpAndRestore() throws Exception {
        TestSupport.save("a", ActionEnum.TOOL_WEB, "网页", 0, null);
        grant();
        Activity menu = Robolectric.buildActivity(kystoolMenuActivity001.class).setup().get();
        ListView list = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // Each of the six menu entries starts ActionActivity00N, with N running from 1 to 6, and
        // each screen must back up and restore.
        for (int i = 0; i < 6; i++) {
            list.performItemClick(null, i, i);
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals("com.velmetia.kyshortcut.Deving.ActionActivity00" + (i + 1), next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            File file = backup(screen);
            assertEquals("备份成功：" + file.getAbsolutePath(), TestSupport.toast());
            DB.delByID("a");
            restore(screen, "数据恢复成功");
            assertEquals("网页", stored("a").getActionName());
            // Deleting the backup keeps the next screen's backup call seeing exactly one new .tsm
            // file.
            assertTrue(file.delete());
        }
    }

    // Reads the row itself, not greenDAO's cached object that the screen may have changed in memory.
    private static ActionBean stored(String actionID) {
        MyApp.getInstance().getDaoSession().clear();
        return DB.searchByID(actionID);
    }

    private static MainActivityNew home() {
        TestSupport.debuggable();
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Runs work posted during setup before the test reads the grid.
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static Activity settings(Class<? extends Activity> type) {
        grant();
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void grant() {
        // Grants both storage permissions on the application shadow, so later permission checks
        // pass.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void refusePermission(Activity activity) {
        // Finds the HeadlessFragment left by a permission request and delivers a denial for both
        // storage permissions, using the request code as written. Throws if there is no such
        // fragment, which proves the click did ask.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof HeadlessFragment) {
                fragment.onRequestPermissionsResult(0x5A5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no permission request");
    }

    private static File backup(Activity screen) throws Exception {
        grant();
        List<File> before = tsmFiles();
        screen.findViewById(R.id.id_savefile_layout).performClick();
        // After the click, the confirm dialog's positive button starts the backup, and idling the
        // main looper lets it finish before the directory is listed again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        List<File> after = tsmFiles();
        // Only files that are new since the click remain, and exactly one is expected.
        after.removeAll(before);
        assertEquals(1, after.size());
        return after.get(0);
    }

    private static void restore(Activity screen, final String toast) throws Exception {
        screen.findViewById(R.id.id_backfile_layout).performClick();
        // Picks the first entry of the file list dialog. The expected toast is then awaited,
        // because restoring may finish later.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestSupport.waitUntil(() -> toast.equals(TestSupport.toast()));
    }

    private static List<File> tsmFiles() {
        List<File> files = new ArrayList<>();
        File[] all = Environment.getExternalStorageDirectory().listFiles();
        // listFiles returns null when the directory cannot be listed; that case is treated as
        // having no files.
        for (File f : all == null ? new File[0] : all) {
            if (f.getName().endsWith(".tsm")) {
                files.add(f);
            }
        }
        return files;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static EditText search(Activity home) {
        return find(home.findViewById(R.id.id_search_view), EditText.class);
    }

    private static RecyclerView grid(Activity home) {
        return layout((RecyclerView) home.findViewById(R.id.recycler_view));
    }

    private static RecyclerView layout(RecyclerView grid) {
        // An exact 1080x1920 measure and layout binds view holders for the laid-out cells.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView grid) {
        // Lays out again first, so cells reflect any data change since the last read.
        layout(grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = cell(grid, i);
            // The add cell has its main layout GONE, so only action cells are named.
            if (cell.findViewById(R.id.id_main_layout).getVisibility() == View.VISIBLE) {
                names.add(((TextView) cell.findViewById(R.id.id_name)).getText().toString());
            }
        }
        return names;
    }

    private static void longPress(RecyclerView grid, int position, int item) {
        // The long click opens the action menu, and item is the index of the menu entry clicked.
        cell(grid, position).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in child order, starting with the view itself; it returns the first
        // match, or null if none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
