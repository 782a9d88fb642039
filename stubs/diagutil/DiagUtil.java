/* Stand-in for the diagnostics (DiagMon) SDK's utility class. Not the real SDK. */
package diagutil;

import android.content.Context;
import android.content.pm.PackageManager;

public class DiagUtil {
    public static final String TAG = "DIAGMON_SDK";
    private static final String AGENT_PACKAGE = "com.sec.android.diagmonagent";
    /** Agents from this version on keep the agreement in a separate record (mode 1). */
    private static final long SEPARATE_AGREEMENT_VERSION = 600000000L;

    public static int getDmaMode(Context context) {
        try {
            long version = context.getPackageManager().getPackageInfo(AGENT_PACKAGE, 0).getLongVersionCode();
            return version >= SEPARATE_AGREEMENT_VERSION ? 1 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
