package com.samsung.android.feature;

/**
 * Stand-in for the device framework's floating-feature table: each feature is read from the Java
 * system property of the same name; unset gives "".
 */
public class SemFloatingFeature {
    private static final SemFloatingFeature sInstance = new SemFloatingFeature();

    public static SemFloatingFeature getInstance() {
        return sInstance;
    }

    public String getString(String key) {
        return System.getProperty(key, "");
    }
}
