package com.syrivan.core.app.database.helpers

import android.content.Context
import com.syrivan.core.app.database.LocalDatabase
import com.syrivan.core.app.database.model.FavouriteResortEntity

/** The user's favourite resorts in the LocalDatabase. */
object FavouriteResortHelper {

    /** [callback] gets whether [favourite] (resort and user) is stored, on a worker thread. */
    fun isFavourite(favourite: FavouriteResortEntity, context: Context, callback: (Boolean) -> Unit) {
        // Room rejects main-thread queries by default. The callback runs on this worker thread,
        // not on the caller's thread.
        Thread {
            callback(LocalDatabase.get(context).favouriteResortDao().count(favourite.resortId, favourite.username) > 0)
        }.start()
    }
}
