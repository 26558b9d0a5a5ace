package app.ble.connection

import android.content.Context
import android.content.SharedPreferences
import app.service.Clock
import com.evberel.mibefen_plugin.MibeFenPlugin

/**
 * Not a wall clock: now() returns the stored last scan start, not the current time.
 */
class LastScanStore: Clock {
    private val preferences: SharedPreferences =
        MibeFenPlugin.context.getSharedPreferences("mobile_flow_preferences", Context.MODE_PRIVATE)

    /**
     * Returns the stored start time of the last scan in UTC milliseconds, or 0 if none was stored.
     */
    override fun now() = preferences.getLong("SHARED_PREFERENCES_KEY_LAST_SCAN_START_TIME_UTC_MILLIS", 0)

    companion object {
        // Created on first use, because the plugin context must be available by then.
        private val lazyInstance = lazy { LastScanStore() }
        @JvmStatic
        fun getInstance(): Clock = lazyInstance.value
    }
}
