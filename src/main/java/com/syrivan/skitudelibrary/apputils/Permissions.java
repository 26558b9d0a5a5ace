package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.os.PowerManager;

/**
 * The permissions and system settings the screens check.
 */
public class Permissions {

    /** True while the system may restrict the app in the background (battery optimisation on). */
    public static boolean hasBatteryOptimizationEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
