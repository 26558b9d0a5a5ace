/*
 * Holds at most one wake lock in a process-wide instance. The lock is created on the first acquire
 * and dropped on release.
 */
package com.syrivan.core.data.etickets.evberel.service.impl

import android.content.Context
import android.os.PowerManager
import com.syrivan.core.data.etickets.evberel.service.DeviceManagementService

/** Keeps the CPU awake (a partial wake lock) while the e-tickets can be used at the gates. */
class DeviceManagementServiceImpl private constructor() : DeviceManagementService {
    private var wakeLock: PowerManager.WakeLock? = null

    override fun acquireWakelock(context: Context) {
        // A lock already held is kept, so repeated calls need only one release.
        if (wakeLock?.isHeld == true) return
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Acquired with no timeout, so it stays held until releaseWakelock.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "skitude:etickets").apply { acquire() }
    }

    override fun releaseWakelock() {
        // Only a held lock is released, since releasing one that is not held throws.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }

    companion object {
        private val instance = DeviceManagementServiceImpl()

        @JvmStatic
        fun getInstance(): DeviceManagementService = instance
    }
}
