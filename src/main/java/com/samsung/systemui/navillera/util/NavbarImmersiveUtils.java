/*
 * Holds three int codes, 0 to 2, for navigation bar immersive states.
 */
package com.samsung.systemui.navillera.util;

public class NavbarImmersiveUtils {
    public static final int IMMERSIVE = 2;
    public static final int IMMERSIVE_WITHOUT_HOME = 1;
    public static final int NOT_IMMERSIVE = 0;
}
