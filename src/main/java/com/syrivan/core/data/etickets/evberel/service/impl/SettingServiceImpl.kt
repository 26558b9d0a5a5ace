/*
 * Keeps the e-ticket settings in one JSON file through the shared persistence service, reading the
 * file again on every call.
 */
package com.syrivan.core.data.etickets.evberel.service.impl

import android.content.Context
import com.syrivan.core.data.etickets.evberel.enumeration.FilenameEnum
import com.syrivan.core.data.etickets.evberel.`object`.Settings
import com.syrivan.core.data.etickets.evberel.service.SettingService
import java.util.UUID

/** Settings kept as a JSON file through the persistence service. */
class SettingServiceImpl private constructor() : SettingService {
    private val persistenceService = PersistenceServiceImpl.getInstance()

    override fun getRandomUUID(context: Context): String? = getSettings(context).randomUUID

    override fun generateRandomUUID(context: Context) {
        // Reads, changes and rewrites the whole settings object, so the ticket indexes survive a
        // new UUID.
        val settings = getSettings(context)
        settings.randomUUID = UUID.randomUUID().toString()
        persistSettings(context, settings)
    }

    /**
     * With no file, or a file holding null, this returns a fresh Settings with no UUID and both
     * indexes at -1.
     */
    override fun getSettings(context: Context): Settings =
        persistenceService.readFromFilesystem(context, FilenameEnum.SETTINGS, Settings::class.java) ?: Settings()

    override fun persistSettings(context: Context, settings: Settings?) {
        // MODE_PRIVATE replaces the file's content. Passing null stores null, which reads back as
        // the defaults.
        persistenceService.persistToFilesystem(context, settings, FilenameEnum.SETTINGS, Context.MODE_PRIVATE)
    }

    companion object {
        private val instance = SettingServiceImpl()

        @JvmStatic
        fun getInstance(): SettingService = instance
    }
}
