/*
 * Contract for the e-ticket settings: reading and saving the whole Settings object, and reading or
 * creating its random UUID.
 */
package com.syrivan.core.data.etickets.evberel.service

import android.content.Context
import com.syrivan.core.data.etickets.evberel.`object`.Settings

interface SettingService {
    fun getRandomUUID(context: Context): String?
    fun generateRandomUUID(context: Context)
    fun getSettings(context: Context): Settings
    fun persistSettings(context: Context, settings: Settings?)
}
