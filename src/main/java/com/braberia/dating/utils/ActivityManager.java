package com.braberia.dating.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, in the order they were created. BaseActivity adds each activity in
 * onCreate and removes it in onDestroy, so the last entry is the newest one still alive.
 */
public class ActivityManager {

    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity whose class name equals className, e.g.
     * LoginAty.class.getName(). The entries leave the list when their onDestroy runs.
     */
    public static void finishOneActivity(String className) {
        // A copy is walked, because finishing may remove entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
