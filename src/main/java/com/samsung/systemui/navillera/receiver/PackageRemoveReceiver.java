/*
 * Reacts to the fully-removed package broadcast: when the removed package is GOOD_LOCK, it turns
 * off both the button and the gesture features. For each feature it stores the off state in
 * preferences and then broadcasts the matching action with enabled set to false. It finally resets
 * the navigation bar key flags.
 */
package com.samsung.systemui.navillera.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.systemui.navillera.actions.NavStarAction;
import com.samsung.systemui.navillera.util.IntentActions;
import com.samsung.systemui.navillera.util.LogWrapper;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;
import com.samsung.systemui.navillera.util.PreferenceWrapper;

public class PackageRemoveReceiver extends BroadcastReceiver {
    Context mContext;
    LogWrapper mLogWrapper;
    PreferenceWrapper mPrefWrapper;
    private static final String TAG = "PackageRemoveReceiver";
    public static final String GOOD_LOCK
            = "com.samsung.android.goodlock";

    private void disableNavilleraService() {
        mLogWrapper.d(TAG, "disableNavilleraService");

        mPrefWrapper.setEnabled(false);
        Intent buttonIntent = new Intent();
        buttonIntent.setAction(NavStarAction.ACTION_NAVILLERA_BUTTON_ENABLED);
        buttonIntent.putExtra(IntentActions.BUNDLE_ENABLED, false);
        mContext.sendBroadcast(buttonIntent);

        mPrefWrapper.setGestureEnabled(false);
        Intent gestureIntent = new Intent();
        gestureIntent.setAction(NavStarAction.ACTION_NAVILLERA_GESTURE_ENABLED);
        gestureIntent.putExtra(IntentActions.BUNDLE_ENABLED, false);
        // Only the gesture broadcast also asks for the extra settings to be cleared.
        gestureIntent.putExtra("clearExtraSettings", true);
        mContext.sendBroadcast(gestureIntent);
        NavbarKeyUtils.resetFlags(mContext, 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fields are set here on every broadcast, so disableNavilleraService, which reads them,
        // gets the Context of the current call.
        mContext = context;
        mLogWrapper = new LogWrapper();
        mPrefWrapper = new PreferenceWrapper(mContext);
        mLogWrapper.d(TAG, "onReceive() action[" + intent.getAction() + "]");

        if (!intent.getAction().equals(Intent.ACTION_PACKAGE_FULLY_REMOVED)) {
            mLogWrapper.w(TAG, "intent action is incorrect");
            return;
        }

        if (intent.getData() == null) {
            mLogWrapper.w(TAG, "data is null");
            return;
        }

        // For a package URI such as package:x.y, the scheme-specific part is the bare package name
        // x.y.
        String packageName = intent.getData().getSchemeSpecificPart();
        if (packageName.equals(GOOD_LOCK)) {
            disableNavilleraService();
        }
    }
}
