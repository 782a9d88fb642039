/*
 * Builds a horizontal row of app icons from the recent-task list and keeps their click state in
 * line with the apps already on screen. onTaskStackChanged rebuilds every child from the adapter's
 * recent components, skipping repeated packages and apps with no icon or launch intent. Each icon
 * is tagged with its package name, and updateIconStatus compares that tag with the packages of
 * visible tasks. A tap launches the app, and a long press starts a global drag that carries a
 * PendingIntent for it. setModules must run first, because the adapter it sets is dereferenced
 * without a check.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.util.NavBarTaskStackUtil;
import com.samsung.systemui.splugins.navigationbar.TaskStackAdapterBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TaskStackView extends LinearLayout {
    /**
     * Icon width in pixels before scaling, and the side margin, which is never scaled.
     */
    private static final int TASK_VIEW_WIDTH = 75;
    private static final int TASK_VIEW_MARGIN = 20;

    private TaskStackAdapterBase mTaskStackAdapter;
    private Context mSysUiContext;
    private Context mContext;
    private int mVisibleTaskCount = 0;
    private float mScaleFactor = 1.0f;
    /**
     * The adapter's latest list; index 0 is treated as the top task when it is compared with
     * mPrevTopComponent.
     */
    private List<ComponentName> mTaskComponentList = new ArrayList<>();
    /**
     * Packages of the currently visible tasks, refilled by updateVisibleTaskList; icons for these
     * packages are not clickable.
     */
    private HashSet<String> mVisiblePackages = new HashSet<>();
    private TaskStackAnimator mAnimator;
    /**
     * Stays null until the first nonempty list arrives, which suppresses the update animation on
     * the first build.
     */
    private ComponentName mPrevTopComponent = null;

    public TaskStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void onTaskStackChanged() {
        // Children are removed before the block check, so the row is left empty while blocked.
        removeAllViews();
        if (NavBarTaskStackUtil.isBlocked()) return;
        updateVisibleTaskList();
        // Requests 30 components but adds at most 20 icons, so entries skipped as repeats or
        // without an icon can be replaced by later ones.
        mTaskComponentList = mTaskStackAdapter.getRecentComponents(30);
        HashSet<String> packageList = new HashSet<>();
        int count = 0;
        for (ComponentName component : mTaskComponentList) {
            if (count == 20) break;
            try {
                Drawable appIcon = mContext.getPackageManager().getActivityIcon(component);
                String packageName = component.getPackageName();

                // Only the first component of each package gets an icon. A null icon skips the
                // component before the package is recorded, so a later component of that package
                // can still be tried.
                if (appIcon == null || packageList.contains(packageName)) continue;
                packageList.add(packageName);

                Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(component.getPackageName());
                if (launchIntent == null) continue;

                ImageView iconView = new ImageView(mContext);
                iconView.setImageDrawable(appIcon);
                iconView.setTag(packageName);
                // The same launchIntent object serves every tap on this icon, so changes made by
                // onTaskItemClicked carry over to later taps.
                iconView.setOnClickListener(v -> onTaskItemClicked(v, launchIntent, component, packageName));
                iconView.setOnLongClickListener(view -> {
                    // The drag listener lasts for a single drag: on ACTION_DRAG_ENDED it removes
                    // itself and re-reads the visible tasks to reset click states.
                    view.setOnDragListener((view1, dragEvent) -> {
                        if (dragEvent.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                            iconView.setOnDragListener(null);
                            updateIconStatus();
                        }
                        return true;
                    });

                    runDragAndDrop(component, iconView);
                    return true;
                });
                // Apps already on screen get a disabled icon; updateIconStatus applies the same
                // rule again later.
                if (mVisiblePackages.contains(packageName)) {
                    iconView.setClickable(false);
                    iconView.setLongClickable(false);
                }
                updateTaskToList(iconView);
                count++;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Animates only when icons exist, a previous top is known and the top package changed. For
        // example, a change from package A to package B animates, while a new activity of A does
        // not.
        if(getChildCount() > 0
            && mPrevTopComponent != null
            && !mPrevTopComponent.getPackageName().equals(mTaskComponentList.get(0).getPackageName())) {
            mAnimator.startUpdateTaskListAnimation();
        }
        updateIconStatus();
        // An empty list keeps the old top, so the next nonempty list is compared against it.
        if(mTaskComponentList.size() > 0) {
            mPrevTopComponent = mTaskComponentList.get(0);
        }
    }

    private void runDragAndDrop(ComponentName component, View rootView) {
        DragAndDropShadowBuilder shadowBuilder = new DragAndDropShadowBuilder(rootView);
        rootView.startDragAndDrop(getClipData(component, mSysUiContext), shadowBuilder, null, View.DRAG_FLAG_GLOBAL);
    }

    class DragAndDropShadowBuilder extends DragShadowBuilder {
        int mWidth;
        int mHeight;

        public DragAndDropShadowBuilder(View v) {
            super(v);
            mWidth = v.getMeasuredWidth();
            mHeight = v.getMeasuredHeight();
        }

        @Override
        public void onProvideShadowMetrics(Point shadowSize, Point touchPoint) {
            // Makes the shadow 1.5 times the icon. For a 75 by 100 view, the shadow is 112 by 150
            // and the touch point is (18, 125), near its lower left.
            shadowSize.set((int) (mWidth * 1.5), (int) (mHeight * 1.5));
            touchPoint.set((int) (mWidth * 0.25), (int) (mHeight * 1.25));
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            // Scales by the same 1.5 factor so the drawn icon fills the enlarged shadow.
            canvas.scale(1.5f, 1.5f);
            getView().draw(canvas);
        }
    }

    public void onTaskStackResized() {
        // Only the width follows mScaleFactor, and setScaleFactor alone does not resize icons that
        // already exist; this method must run after it.
        for (int index = 0; index < getChildCount(); index++) {
            View iconView = getChildAt(index);
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width = (int) (TASK_VIEW_WIDTH * mScaleFactor);
            iconView.setLayoutParams(params);
        }
    }

    public void updateIconStatus() {
        updateVisibleTaskList();
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            try {
                View iconView = getChildAt(index);
                // Relies on each child carrying its package name as its tag; a failure on one
                // child is printed and the loop continues.
                String packageName = (String) iconView.getTag();
                // True when the package is not among the visible tasks, which enables clicks.
                boolean isVisible = !mVisiblePackages.contains(packageName);
                iconView.setClickable(isVisible);
                iconView.setLongClickable(isVisible);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateVisibleTaskList() {
        mVisiblePackages.clear();
        // On any failure the set keeps only the packages added before it, and icons for the
        // missing packages remain enabled.
        try {
            List<ActivityManager.RunningTaskInfo> tasks = NavBarTaskStackUtil.getVisibleTasks();
            for (ActivityManager.RunningTaskInfo task : tasks) {
                mVisiblePackages.add(task.topActivity.getPackageName());
            }
        } catch (Exception e) {
        }
    }

    private LayoutParams getTaskLayoutParams() {
        // Width is 75 times the scale and height fills the row; at scale 0.8 that gives 60 px with
        // 20 px on each side.
        LayoutParams params = new LayoutParams((int) (TASK_VIEW_WIDTH * mScaleFactor), LayoutParams.MATCH_PARENT);
        params.leftMargin = TASK_VIEW_MARGIN;
        params.rightMargin = TASK_VIEW_MARGIN;
        return params;
    }

    private void updateTaskToList(ImageView task) {
        addView(task, getTaskLayoutParams());
    }

    private void removeTaskToList(View task) {
        removeView(task);
    }

    private ClipData getClipData(ComponentName component, Context context) {
        // intent starts the component as a launcher would, and extra wraps it as a PendingIntent
        // plus a user. Only extra goes into the clip.
        Intent intent = new Intent();
        Intent extra = new Intent();
        intent.setComponent(component);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 with FLAG_UPDATE_CURRENT: intents that differ in component yield separate
        // PendingIntents, so each app gets its own.
        extra.putExtra("android.intent.extra.PENDING_INTENT",
                PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        extra.putExtra(Intent.EXTRA_USER, UserHandle.semOf(0));

        ClipData.Item item = new ClipData.Item(extra);
        // The activity MIME type lets drop targets recognise the clip as an activity launch.
        ClipDescription mimeType = new ClipDescription("NavStar TaskStack", new String[]{"application/vnd.android.activity"});
        return new ClipData(mimeType, item);
    }

    /**
     * Must be called before onTaskStackChanged and before any long press, because the adapter, the
     * drag context and the animator are used there.
     */
    public void setModules(TaskStackAdapterBase adapter, Context sysUiContext, TaskStackAnimator taskStackAnimator) {
        mTaskStackAdapter = adapter;
        mSysUiContext = sysUiContext;
        mAnimator = taskStackAnimator;
    }

    public int getVisibleTaskCount() {
        return mVisibleTaskCount;
    }

    /**
     * Also sets mVisibleTaskCount: 6 in portrait, otherwise 8, or 10 with the bar hidden. Width is
     * count times 115, for example 8 × 115 = 920, and ignores mScaleFactor.
     */
    public int getTaskStackViewWidth(boolean isNavBarHidden) {
        int maxTaskCount = 6;
        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            maxTaskCount = isNavBarHidden ? 10 : 8;
        }
        mVisibleTaskCount = maxTaskCount;
        return maxTaskCount * TASK_VIEW_WIDTH + maxTaskCount * 2 * TASK_VIEW_MARGIN;
    }

    public float getScaleFactor() {
        return mScaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        mScaleFactor = scaleFactor;
    }

    private void onTaskItemClicked(View view, Intent launchIntent, ComponentName component, String packageName) {
        try {
            // Tries the exact recent component first; if it is gone, retries by package. Any other
            // failure, or a failed retry, shows a toast and drops the icon.
            launchIntent.setComponent(component);
            mContext.startActivity(launchIntent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            // Clearing the component makes the retry resolve the launch by package alone.
            launchIntent.setPackage(packageName);
            launchIntent.setComponent(null);
            try {
                mContext.startActivity(launchIntent);
            } catch (Exception retryException) {
                Toast.makeText(mContext, R.string.button_setting_task_stack_unexpected_error, Toast.LENGTH_LONG).show();
                removeTaskToList(view);
            }
        } catch (Exception unexpectedException) {
            Toast.makeText(mContext, R.string.button_setting_task_stack_unexpected_error, Toast.LENGTH_LONG).show();
            removeTaskToList(view);
        }
    }
}
