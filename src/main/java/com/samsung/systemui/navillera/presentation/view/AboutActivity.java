/*
 * Builds the about screen. initLayout sets the content view, cross-fades the expanded and
 * collapsed titles as the app bar scrolls, shows the package version and wires the license and
 * permission links. initMembers then adds one row per DEV_PROFILES entry and moves the footer
 * views after those rows. Each row's image, name and comment fade in on a stagger keyed by the row
 * index. onPause sets mIsPaused and drops anything queued on the main-thread mHandler, and
 * onResume clears the flag.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.presentation.widget.OSLViewer;

public class AboutActivity extends AppCompatActivity {
    /**
     * Per-row stagger: the animations of row i wait i times this many milliseconds, and the name
     * and comment then add their own offset.
     */
    public static final int ANIMATION_DELAY_BY_ITEM = 300;
    public static final int ANIMATION_DURATION = 300;
    /**
     * The name and comment offsets are added to the row delay so the text follows the image: row
     * 2's image starts at 600 ms, its name at 700 ms and its comment at 800 ms.
     */
    public static final int COMMENT_VIEW_DELAY = 200;
    /**
     * Each row holds a drawable, a name string and a comment string, which initMembers reads at
     * indexes 0, 1 and 2.
     */
    static final int[][] DEV_PROFILES = {new int[]{R.drawable.jhpark, R.string.jhpark, R.string.jhpark_comment}, new int[]{R.drawable.youngyun, R.string.yypark, R.string.yypark_comment}, new int[]{R.drawable.jsung, R.string.jseung, R.string.jseung_comment}, new int[]{R.drawable.hwkim, R.string.hwkim, R.string.hwkim_comment}, new int[]{R.drawable.yinnie, R.string.yinnie, R.string.yinnie_comment}};
    public static final int NAME_VIEW_DELAY = 100;
    private static final String TAG = "AboutActivity";
    View mCollapsedTitleFrameView;
    Handler mHandler;
    int mIndex;
    boolean mIsPaused;
    OSLViewer mViewer;
    View mTitleFrameView;

    public static void handleLicenseClick(AboutActivity aboutActivity, View view) {
        aboutActivity.mViewer.showLicenseDialog(aboutActivity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mIndex = 0;
        this.mViewer = new OSLViewer();
        this.mHandler = new Handler(Looper.getMainLooper());
        // initLayout must run first because it sets the content view that initMembers searches for
        // dev_members_frame and the footer views.
        initLayout();
        initMembers();
    }

    private void initLayout() {
        setContentView(R.layout.activity_about);
        this.mTitleFrameView = findViewById(R.id.title_frame);
        this.mCollapsedTitleFrameView = findViewById(R.id.collapsed_title_frame);
        // Cross-fade the expanded and collapsed titles while the app bar scrolls
        ((AppBarLayout) findViewById(R.id.appbar)).addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The ratio is 0 when the bar is fully expanded and 1 when fully collapsed; an offset
            // of -120 on a 240 px scroll range gives 0.5, so both titles show at half alpha.
            float collapsedRatio = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
            AboutActivity.this.mCollapsedTitleFrameView.setAlpha(collapsedRatio);
            AboutActivity.this.mTitleFrameView.setAlpha(1.0f - collapsedRatio);
        });
        findViewById(R.id.toolbar).setBackgroundColor(getApplicationContext().getColor(R.color.colorAboutBg));
        findViewById(R.id.osl).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AboutActivity.handleLicenseClick(AboutActivity.this, view);
            }
        });
        ((TextView) findViewById(R.id.version)).setText(getMyPackageVersionName());
        findViewById(R.id.app_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AboutActivity.handlePermissionClick(AboutActivity.this, view);
            }
        });
    }

    public static void handlePermissionClick(AboutActivity aboutActivity, View view) {
        Intent intent = new Intent(aboutActivity, PermissionActivity.class);
        // The permission screen opens in a new task that replaces the current one, and the extra
        // tells it that the About page launched it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isFromAboutPage", true);
        aboutActivity.startActivity(intent);
    }

    private String getMyPackageVersionName() {
        try {
            // Yields "V " followed by the versionName; if the package lookup fails, the version
            // text is empty.
            return "V " + getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void initMembers() {
        ViewGroup viewGroup = findViewById(R.id.dev_members_frame);
        for (int i = 0; i < DEV_PROFILES.length; i++) {
            // The row is inflated against the parent for its layout params but is not attached;
            // addView below attaches it.
            View itemView = getLayoutInflater().inflate(R.layout.layout_about_item, viewGroup, false);
            ImageView imageView = itemView.findViewById(R.id.dev_image);
            imageView.setImageResource(DEV_PROFILES[i][0]);
            // Clips the image to the view's outline, so it takes the shape of that outline.
            imageView.setClipToOutline(true);
            TextView nameView = itemView.findViewById(R.id.dev_name);
            nameView.setText(DEV_PROFILES[i][1]);
            TextView commentView = itemView.findViewById(R.id.dev_comment);
            commentView.setText(DEV_PROFILES[i][2]);
            viewGroup.addView(itemView);
            startTextAnimation(i, nameView, NAME_VIEW_DELAY);
            startTextAnimation(i, commentView, COMMENT_VIEW_DELAY);
            startImageAnimation(i, imageView);
        }
        // Move the footer views below the member list
        TextView versionView = findViewById(R.id.version);
        // Removing and re-adding each footer view moves it to the end, so version, license and
        // permission follow the member rows in that order; each must be a direct child of this
        // frame, since addView rejects a view that still has another parent.
        viewGroup.removeView(versionView);
        viewGroup.addView(versionView);
        TextView oslView = findViewById(R.id.osl);
        viewGroup.removeView(oslView);
        viewGroup.addView(oslView);
        TextView permissionView = findViewById(R.id.app_permission);
        viewGroup.removeView(permissionView);
        viewGroup.addView(permissionView);
    }

    private void startTextAnimation(int index, TextView textView, int extraDelay) {
        // The text is hidden first so it stays invisible during the start delay instead of showing
        // before its fade.
        textView.setAlpha(0.0f);
        // Slides the text 100 px in from the right while fading it in.
        Animator[] animatorArr = {ObjectAnimator.ofFloat(textView, "translationX", new float[]{100.0f, 0.0f}), ObjectAnimator.ofFloat(textView, "alpha", new float[]{0.0f, 1.0f})};
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorArr);
        animatorSet.setDuration(ANIMATION_DURATION).setInterpolator(new AccelerateInterpolator());
        // The delay is the row index times 300 ms plus the name or comment offset; for row 1's
        // comment that is 300 + 200 = 500 ms.
        animatorSet.setStartDelay((long) ((index * ANIMATION_DELAY_BY_ITEM) + extraDelay));
        animatorSet.start();
    }

    private void startImageAnimation(int index, ImageView imageView) {
        imageView.setAlpha(0.0f);
        // The image only fades, with no slide and no extra offset; the view property animator
        // starts on its own without a start() call.
        imageView.animate().alpha(1.0f).setDuration(ANIMATION_DURATION).setStartDelay((long) (index * ANIMATION_DELAY_BY_ITEM)).setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mIsPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mIsPaused = true;
        // A null token removes every pending callback and message on this handler.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
