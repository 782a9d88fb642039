/*
 * Builds window parameters for one shared view that fills the strip a HideProvider describes, and
 * forwards configuration changes to a single registered listener. Callers get the view through
 * getInstance and ask updateWindowLayout for new parameters each time, so each result reflects the
 * rotation and size at that call.
 */
package com.samsung.systemui.navillera.provider.forceImmersive.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.samsung.android.framework.SemFramework;
import com.samsung.systemui.navillera.provider.forceImmersive.HideProvider;

public class TouchConsumingView extends FrameLayout {
    private static final boolean DEBUG = false;
    /**
     * Created on the first getInstance call; later calls return it even when they pass a different
     * Context.
     */
    private static TouchConsumingView sInstance;
    private Context mContext;
    /**
     * Only one listener is held: setting another replaces it, and null turns forwarding off.
     */
    private onConfigurationChangedListener mConfiguarionChangedListener;

    public interface onConfigurationChangedListener {
        void onConfigurationChanged(Configuration config);
    }

    private TouchConsumingView(Context context) {
        super(context);
        this.mContext = context;
    }

    public static TouchConsumingView getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TouchConsumingView(context);
        }
        return sInstance;
    }

    private WindowManager.LayoutParams getWindowLayout(HideProvider hideProvider) {
        // Width and height start at 0 and are replaced below with the provider's values.
        WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams(0, 0, PixelFormat.TRANSLUCENT);
        layoutParam.type = 2274;
        layoutParam.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        SemFramework.addExtensionFlags(layoutParam, 131072);
        layoutParam.alpha = 1.0f;
        layoutParam.setTitle("NavBarTouchConsumer");
        layoutParam.packageName = this.mContext.getPackageName();
        // update runs first so that width, height and gravity come from the current rotation and
        // display size rather than from values left by an earlier call.
        hideProvider.update();
        layoutParam.width = hideProvider.getConsumerWidth();
        layoutParam.height = hideProvider.getConsumerHeight();
        layoutParam.gravity = hideProvider.getConsumerGravity();
        return layoutParam;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The listener is optional; with none set, only the FrameLayout handling runs.
        if (this.mConfiguarionChangedListener != null) {
            this.mConfiguarionChangedListener.onConfigurationChanged(newConfig);
        }
    }

    public void setConfigurationChangedListener(onConfigurationChangedListener listener) {
        this.mConfiguarionChangedListener = listener;
    }

    public WindowManager.LayoutParams updateWindowLayout(HideProvider hideProvider, boolean enabled) {
        WindowManager.LayoutParams windowLayout = getWindowLayout(hideProvider);
        // When disabled, shrink the consumer to a tiny window
        if (!enabled) {
            windowLayout.height = 4;
            windowLayout.width = 4;
        }
        return windowLayout;
    }
}
