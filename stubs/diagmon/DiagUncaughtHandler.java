/*
 * Stand-in for the diagnostics (DiagMon) SDK's crash handler: logs the crash for the configured
 * service, then hands it on to the handler that was installed before it. Not the real SDK.
 */
package diagmon;

import android.content.Context;
import android.util.Log;

public class DiagUncaughtHandler implements Thread.UncaughtExceptionHandler {
    private final Context mContext;
    private final Thread.UncaughtExceptionHandler mPrevious;
    private final SdkConfig mConfig;

    public DiagUncaughtHandler(Context context, Thread.UncaughtExceptionHandler previous, SdkConfig config) {
        mContext = context;
        mPrevious = previous;
        mConfig = config;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("DIAGMON_SDK", "uncaught exception in " + mContext.getPackageName() + " for service "
                + (mConfig == null ? null : mConfig.serviceId), throwable);
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, throwable);
        }
    }
}
