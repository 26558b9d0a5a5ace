package com.syrivan.core.data.etickets.evberel.enumeration

/** Files the e-ticket services keep in the app's files folder. */
enum class FilenameEnum(val fileName: String) {
    /**
     * This is the name on disk. Renaming it leaves the stored settings unread, so the defaults
     * come back.
     */
    SETTINGS("evberel_settings.json")
}
