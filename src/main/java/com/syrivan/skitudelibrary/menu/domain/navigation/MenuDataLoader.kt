package com.syrivan.skitudelibrary.menu.domain.navigation

import android.content.Context
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData

/** What the menu is built from: the app DB's flags (its metadata), which show or hide entries. */
class MenuDataLoader(private val context: Context) {

    /**
     * Read from the app DB on every access; keep the result when it is needed more than once.
     */
    val flags: HashMap<String, String>
        get() = DBManagerAppData.getFlags(context)
}
