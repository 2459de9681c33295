package com.dradarel.massforjiangsu2021.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Registry of the open screens. BaseActivity adds every screen it creates and nothing removes them
 * on destroy, so the list can hold screens that are already finished.
 */
public class CacheActivity {

    public static List<Activity> activityList = new LinkedList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every listed screen of the given class that is still open (for example the login
     * screen after a login that went through another screen). Screens of that class that are
     * already finished are only dropped from the list.
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        // 遍历副本，避免边遍历边删除
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity == null) {
                activityList.remove(activity);
                continue;
            }
            if (activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                activityList.remove(activity);
            }
        }
    }
}
