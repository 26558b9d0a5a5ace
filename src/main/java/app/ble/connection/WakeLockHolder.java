/*
 * Lazily created singleton that keeps one PowerManager.WakeLock reference for shared access; it
 * never acquires or releases the lock itself.
 */
package app.ble.connection;

import android.os.PowerManager;

public final class WakeLockHolder {
    public PowerManager.WakeLock wakeLock;

    /* Instance */
    public static WakeLockHolder instance;

    public static WakeLockHolder getInstance() {
        if (instance == null) {
            instance = new WakeLockHolder();
        }
        return instance;
    }
}
