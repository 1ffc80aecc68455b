package com.velmetia.kyshortcut;

import android.content.pm.ApplicationInfo;

import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;
import com.velmetia.kyshortcut.Bean.SQL.ActionBean;
import com.velmetia.kyshortcut.Bean.SQL.ActionBeanSqlUtil;
import com.velmetia.kyshortcut.Bean.SQL.DetailBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * What the tests share: a debuggable app (so the signature check does not close the home screen),
 * saved actions, and waiting for work that the app does on other threads.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Marks the app debuggable, as a debug build is, in the test's own setup. */
    public static void debuggable() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    public static ActionBean save(String actionID, ActionEnum actionEnum, String name, int sortNum, DetailBean detailBean) {
        ActionBean bean = new ActionBean(null, actionID, name, actionEnum, "", "", sortNum, "", detailBean);
        ActionBeanSqlUtil.getInstance().add(bean);
        return bean;
    }

    /** The text of the latest toast, after the main thread has run what was posted to it. */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; ; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (i >= 250) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
