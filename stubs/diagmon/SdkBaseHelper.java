/*
 * Stand-in for the diagnostics (DiagMon) SDK's static state and helpers. Not the real SDK.
 */
package diagmon;

import android.content.Context;
import android.util.Log;

public class SdkBaseHelper {
    private static final String TAG = "DIAGMON_SDK";

    /** 0 none, 1 custom (needs configuration first), 2 default, 3 custom logging. */
    public static int configurationType;
    public static SdkConfig configuration;
    public static boolean uncaughtExceptionLoggingEnabled;
    public static Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;
    public static String serviceId;

    public static void setServiceInfo(Context context, String id) {
        serviceId = id;
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWarning(String msg) {
        Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    /** Hands the stored configuration to the agent; with no agent process here it is only logged. */
    public static void applyConfiguration() {
        if (configuration != null) {
            logInfo("applyConfiguration service " + configuration.serviceId + " agreed " + configuration.agreed);
        }
    }
}
