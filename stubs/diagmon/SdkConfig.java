/* Stand-in for the diagnostics (DiagMon) SDK's configuration holder. Not the real SDK. */
package diagmon;

import android.content.Context;

public class SdkConfig {
    public String serviceId;
    public String deviceId;
    public String agreement;
    public Context context;
    public boolean agreed;
    public AgreementConfig agreementConfig;
}
