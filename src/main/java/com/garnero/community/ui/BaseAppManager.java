package com.garnero.community.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理：BaseAppCompatActivity 在 onCreate 中加入、onDestroy 中移除
 */
public class BaseAppManager {

    private static BaseAppManager instance = null;
    private final List<Activity> mActivities = new ArrayList<>();

    private BaseAppManager() {
    }

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭所有 Activity
     * <p>
     * Each activity leaves the list before it is finished, because a finish() may call clear()
     * again (LoginActivity does); the nested call then only sees the ones still listed.
     */
    public synchronized void clear() {
        while (!mActivities.isEmpty()) {
            Activity activity = mActivities.remove(mActivities.size() - 1);
            activity.finish();
        }
    }
}
