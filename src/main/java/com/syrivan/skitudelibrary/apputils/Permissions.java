package com.syrivan.skitudelibrary.apputils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.syrivan.skitudelibrary.SkitudeApplication;

/**
 * The permissions and system settings the screens check.
 */
public class Permissions {

    /** True while the system may restrict the app in the background (battery optimisation on). */
    public static boolean hasBatteryOptimizationEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // True while the app is not on the system's exemption list, that is, while the
        // optimisation applies to it.
        return !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    // start: what the application logs when it comes to the foreground
    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        // Either a precise or an approximate grant counts.
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Before Android 10 the location permission covers the background too. */
    public static boolean hasBackgroundLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return hasLocationPermission(context);
        // From Android 10 background access is a separate grant, checked on its own here.
        return isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** Before Android 13 notifications need no permission. */
    public static boolean hasNotificationsPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
        return isGranted(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Scanning and connecting (Android 12 on) or the classic Bluetooth permission, for the running app. */
    public static boolean hasBluetoothPermission() {
        // Uses the application instance, so callers need no context. The application must already
        // exist.
        Context context = SkitudeApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both grants are needed; either one alone gives false.
            return isGranted(context, Manifest.permission.BLUETOOTH_SCAN) && isGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        // Before Android 12 this is an install-time permission, not asked at runtime.
        return isGranted(context, Manifest.permission.BLUETOOTH);
    }
}
