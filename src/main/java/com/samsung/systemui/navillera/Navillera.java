/*
 * Application subclass that makes itself reachable through a static accessor and, on creation,
 * sets up diagnostic-monitoring reporting through SdkBaseHelper's static fields. setDiagmon works
 * in two phases. First it builds a default SdkConfig, but only when no configuration exists,
 * custom logging is not in use, and the agent package queried below is installed. Then it installs
 * a DiagUncaughtHandler in front of the current default uncaught-exception handler. The second
 * phase reads whatever configuration the first phase or an earlier setup left, so it does nothing
 * useful when that is still null.
 */
package com.samsung.systemui.navillera;

import diagmon.AgreementConfig;
import diagmon.DiagUncaughtHandler;
import diagmon.SdkBaseHelper;
import diagmon.SdkConfig;

import helper.ViewStateHelper;

import diagutil.DiagUtil;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Navillera extends Application {
    /**
     * Set in the constructor, so it is non-null as soon as the platform has created the
     * application, before onCreate runs.
     */
    private static Application sApplication;

    public Navillera(){
        super();
        sApplication = this;
    }

    public static Application getApplication() {
        return sApplication;
    }

    private void setDiagmon(){
    Context context =  getApplicationContext();
    // Default configuration
    SdkBaseHelper.setServiceInfo(context, "DIAGMON_SERVICE_ID_PLACEHOLDER");
    // Configuration type 3, or an existing configuration, skips building the default
    // configuration. The uncaught-handler phase below still runs either way.
    if (SdkBaseHelper.configurationType == 3) {
        SdkBaseHelper.logWarning("setDefaultConfiguration can't be used because CustomLogging is using");
    } else if (SdkBaseHelper.configuration != null) {
        SdkBaseHelper.logWarning("setDefaultConfiguration is already set");
    } else {
        int versionCode;
        try {
            // A missing agent package is treated as version code 0, so no configuration is built.
            versionCode = context.getPackageManager().getPackageInfo("com.sec.android.diagmonagent", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            SdkBaseHelper.logError("DMA Client is not exist");
            versionCode = 0;
        }
        if (versionCode == 0) {
            Log.w(DiagUtil.TAG, "It is not supported : NO_DMA");
        } else {
            SdkConfig config = new SdkConfig();
            config.serviceId = "";
            config.deviceId = "";
            config.agreement = "";
            config.context = context;
            config.agreed = false;
            config.deviceId = ViewStateHelper.getDeviceId(context);
            // In DMA mode 1 the agreement is judged on a separate AgreementConfig; in other modes
            // it is judged on the SdkConfig itself. The mode is read again below, so both reads
            // must agree for agreementConfig to be non-null there.
            if (DiagUtil.getDmaMode(context) == 1) {
                AgreementConfig agreementConfig = new AgreementConfig();
                agreementConfig.agreed = false;
                agreementConfig.agreement = "";
                config.agreementConfig = agreementConfig;
            }
            config.serviceId = "DIAGMON_SERVICE_ID_PLACEHOLDER";
            // With the fixed agreement "D", mode 1 ends with agreementConfig.agreed true, and the
            // other modes set config.agreed true. The value "S" would be mapped to "Y" only in
            // mode 1.
            config.agreement = "D";
            if (DiagUtil.getDmaMode(context) == 1) {
                String agreement = config.agreement;
                AgreementConfig agreementConfig = config.agreementConfig;
                agreementConfig.agreement = agreement;
                if ("S".equals(agreement)) {
                    agreementConfig.agreement = "Y";
                }
                if (!((String) agreementConfig.agreement).isEmpty()) {
                    if (!"Y".equals(agreementConfig.agreement) && !"D".equals(agreementConfig.agreement)) {
                        Log.w(DiagUtil.TAG, "Wrong agreement : ".concat(agreement));
                        agreementConfig.agreed = false;
                    } else {
                        agreementConfig.agreed = true;
                    }
                } else {
                    Log.w(DiagUtil.TAG, "Empty agreement");
                    agreementConfig.agreed = false;
                }
            } else if (!"D".equals(config.agreement) && !"S".equals(config.agreement)) {
                config.agreed = false;
            } else {
                config.agreed = true;
            }
            // Type 2 marks the default configuration, and applyConfiguration runs only after both
            // static fields are assigned.
            SdkBaseHelper.configuration = config;
            SdkBaseHelper.configurationType = 2;
            SdkBaseHelper.logInfo("setConfiguration type : ".concat("DEFAULT"));
            SdkBaseHelper.applyConfiguration();
        }
    }
    // Uncaught exception logging
    try {
        SdkConfig currentConfig = SdkBaseHelper.configuration;
        if (currentConfig == null) {
            Log.w(DiagUtil.TAG, "UncaughtExceptionLogging can't be enabled because Configuration is null");
        } else {
            SdkBaseHelper.setServiceInfo(currentConfig.context, currentConfig.serviceId);
            // Type 1 means configuration has not been completed, so no handler is installed.
            if (SdkBaseHelper.configurationType == 1) {
                SdkBaseHelper.logWarning("You first have to call configuration method");
            } else if (SdkBaseHelper.uncaughtExceptionLoggingEnabled) {
                SdkBaseHelper.logWarning("UncaughtExceptionLogging is already enabled");
            } else {
                SdkBaseHelper.uncaughtExceptionLoggingEnabled = true;
                // The previous default handler is saved and passed to DiagUncaughtHandler, and the
                // enabled flag stops a repeated setup from wrapping the handler twice. The context
                // given is the local application context, not currentConfig.context.
                SdkBaseHelper.defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new DiagUncaughtHandler(context, SdkBaseHelper.defaultUncaughtExceptionHandler, SdkBaseHelper.configuration));
            }
        }
    } catch (Exception e) {
        SdkBaseHelper.logError("failed to enableUncaughtExceptionLogging" + e);
    }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Setup happens here rather than in the constructor because getApplicationContext is not
        // usable until the platform has attached the application.
        setDiagmon();
    }
}
