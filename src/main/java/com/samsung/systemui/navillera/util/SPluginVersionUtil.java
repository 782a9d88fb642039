/*
 * Reads the navigation bar plugin's interface version once, in the constructor, and stores it in a
 * final field that each support check compares against a fixed threshold. Because the field is
 * final, the answers never change for the life of the object. isPluginConnected works separately,
 * from a secure system setting.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Field;

public class SPluginVersionUtil {

    public static final String TAG = "SPluginVersionUtil";
    private final Context mContext;
    private LogWrapper mLogWrapper;

    private static final String SPLUGIN_VERSION_NAVSTAR = "VERSION";
    private static final String NAVSTAR_CLASS = "com.samsung.systemui.splugins.navigationbar.PluginNavigationBar";

    /**
     * Thresholds compared with the plugin version using >=. They increase in declaration order, so
     * a version of 7100 passes ONE_UI_5 and ONE_UI_5_1 but not ONE_UI_5_1_1.
     */
    public static final int ONE_UI_2 = 4000;
    public static final int ONE_UI_3 = 5100;
    public static final int ONE_UI_4 = 6000;
    public static final int ONE_UI_4_1_1 = 6100;
    public static final int ONE_UI_5 = 7000;
    public static final int ONE_UI_5_1 = 7100;
    public static final int ONE_UI_5_1_1 = 8000;
    public static final int ONE_UI_6 = 9000;
    public static final int ONE_UI_7 = 10000;

    private final int NAVSTAR_PLUGIN_VERSION;

    public SPluginVersionUtil(Context context) {
        this.mContext = context;
        this.mLogWrapper = new LogWrapper();

        NAVSTAR_PLUGIN_VERSION = getSystemUiInterfaceVersion();

        mLogWrapper.d(TAG, "SPluginVersionUtil " + "NAVSTAR_PLUGIN_VERSION : " + NAVSTAR_PLUGIN_VERSION);
    }

    /**
     * Loads the plugin class through this context's class loader, initialising it, and reads the
     * static int field named VERSION. If the class is absent, the field is missing or not an int,
     * or access fails, the result stays 0, which makes every support check return false.
     */
    @Deprecated(since = "One UI 6.0", forRemoval = true)
    private int getSystemUiInterfaceVersion() {
        int version = 0;
        Class<?> clazz;

        try {
            clazz = Class.forName(NAVSTAR_CLASS, true, mContext.getClassLoader());

            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (SPLUGIN_VERSION_NAVSTAR.equals(field.getName()) && field.getType() == int.class) {
                    field.setAccessible(true);
                    version = field.getInt(null);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return version;
    }

    public int getPluginVersion() {
        return NAVSTAR_PLUGIN_VERSION;
    }

    public boolean isPluginConnected() {
        // A null setting counts as connected; otherwise the check is a substring match of this
        // package name anywhere in the stored string.
        String loadFailedPlugin = Settings.Secure.getString(mContext.getContentResolver(), "all_splugin_load_failed");
        if(loadFailedPlugin != null){
            if(loadFailedPlugin.contains(mContext.getPackageName()))
                return false;
        }

        return true;
    }

    public boolean supportGTS() {
        return getPluginVersion() >= ONE_UI_5;
    }

    public boolean supportReflectTransparentHint() {
        return getPluginVersion() >= ONE_UI_5_1;
    }

    public boolean supportTaskbar() {
        return getPluginVersion() >= ONE_UI_4_1_1;
    }

    public boolean supportCompatibilityIconType() {
        return getPluginVersion() >= ONE_UI_6;
    }

    public boolean supportBackGestureIconChange() {
        return getPluginVersion() >= ONE_UI_7;
    }

    public boolean supportNavBarCustomHeight() {
        return getPluginVersion() >= ONE_UI_5;
    }

    public boolean supportNavilleraFeature() {
        return getPluginVersion() >= ONE_UI_5_1_1;
    }

}//SPluginVersionUtil
