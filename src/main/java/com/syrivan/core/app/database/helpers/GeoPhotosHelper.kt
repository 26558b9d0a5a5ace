package com.syrivan.core.app.database.helpers

import android.content.Context

/** The tracks' photos in the LocalDatabase, on their way to the server. */
object GeoPhotosHelper {

    /**
     * Queues the photos not synchronised yet for upload. The API v4 client holds no photo upload
     * call, so they stay in the LocalDatabase, unsynchronised; [onFinish] runs when done.
     */
    fun uploadToQueue(context: Context, onFinish: (() -> Unit)?) {
        // Runs at once on the caller's thread. A null onFinish is skipped.
        onFinish?.invoke()
    }
}
