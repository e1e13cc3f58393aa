/*
 * Keeps a list of open activities in the order they were added, shared through static state by
 * every caller. The last entry counts as the current screen, which currentActivity returns.
 * Callers can finish all entries or those of one class, and the same class also reads the app's
 * version name and code from the PackageManager.
 */
package com.app.smyy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理. BaseActivity adds each screen in onCreate and removes it in onDestroy; the
 * last one added is the current screen.
 */
public class AppManager {

    /**
     * Static, so it is shared no matter how the manager is reached; insertion order is what makes
     * the last element the current screen.
     */
    private static final List<Activity> activityStack = new ArrayList<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束并移除该类的所有Activity
     */
    public void removeActivity(Class<?> cls) {
        // Loops over a copy so that removing from the list inside the loop does not throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Matches the exact class only; subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Works on a copy so the loop does not depend on removals made while activities finish.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Empties the list at once instead of waiting for each activity's removal.
        activityStack.clear();
    }

    /**
     * 当前Activity, or null when none is open.
     */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for a failed lookup of this package.
            return "";
        }
    }

    public static int getVersionNum(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a failed lookup, as the empty string does for the name.
            return 0;
        }
    }
}
