/*
 * Contract for taking and releasing a wake lock for the e-ticket services.
 */
package com.syrivan.core.data.etickets.evberel.service

import android.content.Context

interface DeviceManagementService {
    fun acquireWakelock(context: Context)
    fun releaseWakelock()
}
