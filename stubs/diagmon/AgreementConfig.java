/* Stand-in for the diagnostics (DiagMon) SDK's agreement holder. Not the real SDK. */
package diagmon;

public class AgreementConfig {
    public boolean agreed;
    public Object agreement;
}
