/*
 * Creates and refreshes the task stack view embedded in the navigation bar, keeping the live views
 * and settings in static fields shared by all callers. initTaskStackView registers a button slot
 * named task_stack_view with the bar and tries to create the multi-window manager by reflection.
 * updateTaskStackView later finds that slot, fills it with the scroll and stack views, wires them
 * to the bar's task stack adapter, and applies the current width and scale. getVisibleTasks
 * queries the reflected manager, and onAnimatedTaskStack pushes new scale factors to the view. The
 * enabled and blocked flags are only stored and read back here.
 */
package com.samsung.systemui.navillera.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.systemui.navillera.NavilleraDependency;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.view.TaskStackAnimator;
import com.samsung.systemui.navillera.presentation.view.TaskStackScrollView;
import com.samsung.systemui.navillera.presentation.view.TaskStackView;
import com.samsung.systemui.splugins.navigationbar.ExtendableBar;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NavBarTaskStackUtil {
    private static final String TAG = NavBarTaskStackUtil.class.getSimpleName();

    private static TaskStackView sTaskStackView = null;
    private static TaskStackScrollView sTaskStackScrollView = null;
    private static boolean sBlocked = false;
    private static boolean sIsEnabled = false;
    private static boolean sIsTablet = false;
    /**
     * Kept so that a view built later by updateTaskStackView starts at the last scale given to
     * onAnimatedTaskStack.
     */
    private static float sScaleFactor = 1.0f;
    /**
     * Null when the reflection in initTaskStackView failed or has not run; getVisibleTasks then
     * returns an empty list.
     */
    private static Object sMultiWindowManager;

    public static boolean isEnabled() {
        return sIsEnabled;
    }

    public static void setEnabled(boolean isEnabled) {
        sIsEnabled = isEnabled;
    }

    public static void initTaskStackView (NavilleraDependency navilleraDependency) {
        initTaskStackView(navilleraDependency.getMainContext(), navilleraDependency.getMainNavigationBar(),
                navilleraDependency.getFeatureChecker().isTablet(), false);
    }

    public static void initTaskStackView (Context context, ExtendableBar pluginNavbar, boolean isTablet, boolean isMultiDisplayNavbar) {
        sIsTablet = isTablet;
        // The id is looked up by name in the main context's package, and getIdentifier returns 0
        // when that package does not define it.
        final int taskStackViewId = context.getResources().
                getIdentifier("task_stack_view", "id", context.getPackageName());
        // A multi-display bar is addressed through the proxy for index 0 and refreshed with the
        // matching index.
        if(isMultiDisplayNavbar == true) {
            pluginNavbar.getButtonDispatcherProxy(0).addButton(taskStackViewId);
            pluginNavbar.updateIconsAndHints(true, 0);
        }else {
            pluginNavbar.getButtonDispatcherProxy().addButton(taskStackViewId);
            pluginNavbar.updateIconsAndHints(true);
        }

        try {
            String className = "com.samsung.android.multiwindow.MultiWindowManager";
            Class<?> classObject = Class.forName(className);
            Constructor<?> constructor = classObject.getDeclaredConstructor();
            sMultiWindowManager = constructor.newInstance();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void updateTaskStackView(NavilleraDependency navilleraDependency) {
        updateTaskStackView (navilleraDependency, false);
    }

    public static void updateTaskStackView(NavilleraDependency navilleraDependency, boolean isAttaching) {
        updateTaskStackView(navilleraDependency.getMainContext(), navilleraDependency.getPluginContext(),
                navilleraDependency.getMainNavigationBar(), isAttaching, false);
    }

    public static void updateTaskStackView (Context mainContext, Context pluginContext, ExtendableBar pluginNavbar) {
        // This overload passes isAddListener as true, which here only selects the index 0 proxy,
        // the same one the multi-display init path registers the button on.
        updateTaskStackView(mainContext, pluginContext, pluginNavbar, false, true);
    }

    public static void updateTaskStackView (Context mainContext, Context pluginContext, ExtendableBar pluginNavbar, boolean isAttaching, boolean isAddListener) {
        // Runs on the main thread after 125 ms; if the registered button view does not exist by
        // then, the task ends without changes.
        new Handler(Looper.getMainLooper()).postDelayed(()-> {
            final int taskStackViewId = mainContext.getResources().
                    getIdentifier("task_stack_view", "id", mainContext.getPackageName());
            ViewGroup taskStackButtonLayout;
            if(isAddListener == false) {
                taskStackButtonLayout = (ViewGroup) pluginNavbar.getButtonDispatcherProxy().getButtonView(taskStackViewId);
            }else {
                taskStackButtonLayout = (ViewGroup) pluginNavbar.getButtonDispatcherProxy(0).getButtonView(taskStackViewId);
            }
            if (taskStackButtonLayout == null) {
                return;
            }

            // A layout that already holds a child is reused as is, so repeated updates do not add
            // a second scroll view inside the button.
            if (taskStackButtonLayout.getChildCount() > 0) {
                sTaskStackScrollView = (TaskStackScrollView) taskStackButtonLayout.getChildAt(0);
                sTaskStackView = sTaskStackScrollView.findViewById(R.id.task_stack_view);
            } else {
                LayoutInflater inflater = LayoutInflater.from(pluginContext);
                // With a null root, attachToRoot has no effect and the returned view is the
                // layout's root, which must be a TaskStackScrollView.
                View view = inflater.inflate(R.layout.layout_task_stack_view, null, true);

                sTaskStackScrollView = (TaskStackScrollView) view;
                sTaskStackView = sTaskStackScrollView.findViewById(R.id.task_stack_view);

                taskStackButtonLayout.addView(view);
            }

            if (sTaskStackView != null) {
                TaskStackAnimator animator = new TaskStackAnimator(sTaskStackScrollView, sTaskStackView, pluginNavbar);
                sTaskStackView.setModules(pluginNavbar.getTaskStackAdapter(), mainContext, animator);
                sTaskStackScrollView.setAnimator(animator);

                // The width depends on sIsTablet, so initTaskStackView must have run first for the
                // tablet width to apply.
                taskStackButtonLayout.getLayoutParams().width = sTaskStackView.getTaskStackViewWidth(sIsTablet);
                // listeners
                pluginNavbar.getTaskStackAdapter().addTaskStackListener(() -> {
                    // Reads the static field when it fires, so it refreshes whichever view is
                    // current then; another listener is registered each time an update reaches
                    // this point.
                    sTaskStackView.onTaskStackChanged();
                });
                sTaskStackView.setScaleFactor(sScaleFactor);
                sTaskStackView.onTaskStackChanged();

                if (isAttaching) {
                    animator.playWelcomeAnimation();
                }
            }
        }, 125L);
    }

    public static void setBlockUpdateStatus(boolean blocked) {
        sBlocked = blocked;
    }

    public static void clearTaskStackView() {
        if(sTaskStackView != null) {
            // Only the child views are removed; the static references are kept.
            sTaskStackView.removeAllViews();
        }
    }

    public static boolean isBlocked() {
        return sBlocked;
    }

    public static List<ActivityManager.RunningTaskInfo> getVisibleTasks() {
        // The result of the reflected getVisibleTasks call is returned as is; any reflection error
        // gives an empty list instead.
        try {
            if(sMultiWindowManager == null) {
                return new ArrayList<>();
            } else {
                Method method = sMultiWindowManager.getClass().getMethod("getVisibleTasks");
                List<ActivityManager.RunningTaskInfo> infoList = (List<ActivityManager.RunningTaskInfo>) method.invoke(sMultiWindowManager);
                return infoList;
            }
        }catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void onAnimatedTaskStack(float scaleFactor) {
        sScaleFactor = scaleFactor;
        // With no view yet, the factor is only stored, and the next update applies it.
        if (sTaskStackView != null) {
            sTaskStackView.setScaleFactor(scaleFactor);
            sTaskStackView.onTaskStackResized();
        }
    }
}
