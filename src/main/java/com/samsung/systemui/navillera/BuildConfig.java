package com.samsung.systemui.navillera;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.samsung.systemui.navillera";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 800047000;
    public static final String VERSION_NAME = "8.0.00.47";
}
