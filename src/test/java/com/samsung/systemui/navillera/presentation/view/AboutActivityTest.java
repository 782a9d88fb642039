/*
 * Checks the about screen end to end under Robolectric. The single test builds the activity and
 * runs the main looper for two simulated seconds so every fading entry is fully shown. It then
 * reads the children of the members frame in order and clicks the licence entry, which opens a
 * dialog. Finally it clicks the permission entry and builds the permission screen it starts, after
 * granting the image permission.
 */
package com.samsung.systemui.navillera.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.samsung.systemui.navillera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void showsTeamVersionLicenceAndPermissionEntry() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                new Intent(mApp, AboutActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // entries fade in one by one

        // Team entries in order, then version, licence and permission entries last.
        ViewGroup frame = activity.findViewById(R.id.dev_members_frame);
        int team = AboutActivity.DEV_PROFILES.length;
        // The frame holds one child before the team entries and four after them. With three
        // profiles, for example, that gives seven children, with the version at index 4 and the
        // permission entry at index 6.
        assertEquals(team + 4, frame.getChildCount());
        for (int i = 0; i < team; i++) {
            TextView name = frame.getChildAt(1 + i).findViewById(R.id.dev_name);
            // Each DEV_PROFILES row keeps the name string resource at index 1. An alpha of exactly
            // 1 shows that the fade-in finished within the idled time.
            assertEquals(mApp.getString(AboutActivity.DEV_PROFILES[i][1]), name.getText().toString());
            assertEquals(1f, name.getAlpha(), 0f);
        }
        assertEquals(R.id.version, frame.getChildAt(team + 1).getId());
        assertEquals("V 8.0.00.47", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        assertEquals(R.id.app_permission, frame.getChildAt(team + 3).getId());

        activity.findViewById(R.id.osl).performClick();
        // getLatestDialog returns the most recently shown dialog, so it must be read right after
        // the click that opens it.
        AlertDialog licence = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        assertTrue(shadowOf(licence).getMessage().toString().contains("Apache License 2.0"));
        licence.dismiss();

        activity.findViewById(R.id.app_permission).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        // Opened from here with the permission granted, the permission screen stays open.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        assertFalse(permission.isFinishing());
        assertEquals(null, shadowOf(permission).getNextStartedActivity());
    }
}
