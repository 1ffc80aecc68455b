/*
 * Holds the process-wide application state: onCreate publishes static handles to itself and its
 * context, starts tracking activities through lifecycle callbacks, then runs init, which starts
 * YYSDK and opens the greenDAO session on kyshortcut.db. Other code reaches the database through
 * getInstance().getDaoSession(), so that session is null until init has run and mHasInit is true.
 * The activity list is filled and emptied only by the callbacks and read only by exit.
 */
package com.velmetia.kyshortcut.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.velmetia.kyshortcut.Bean.SQL.DaoMaster;
import com.velmetia.kyshortcut.Bean.SQL.DaoSession;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It opens the database once and keeps every open activity, so exit() can close
 * them all, including screens that do not extend BaseActivity.
 */
public class MyApp extends Application {
    private static MyApp mMyApp;
    private static Context mContext;

    public boolean mHasInit;
    private DaoSession mDaoSession;
    private final List<Activity> mActivityList = new ArrayList<>();

    public static Context getContext() {
        return mContext;
    }

    public static MyApp getInstance() {
        return mMyApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        mContext = getApplicationContext();
        // Registered before any activity is created, so every screen of the process, whatever its
        // class, enters the list.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        init();
    }

    public void init() {
        YYSDK.getInstance().init(this);
        // DevOpenHelper creates the table on first open and drops and recreates it when the schema
        // version changes, which clears the stored rows.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "kyshortcut.db").getWritableDb()).newSession();
        mHasInit = true;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Finishes every open screen, then ends the process.
     */
    public void exit() {
        // Iterates over a copy so removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
