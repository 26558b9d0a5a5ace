package com.syrivan.skitudelibrary.databaseroom

import android.os.Handler
import android.os.Looper

/**
 * Base of the Room managers: their queries run on a background thread through thread{} and hand
 * the result to the UI thread through ui{}.
 */
open class DBManager {

    fun interface LongListener {
        fun onFinish(value: Long)
    }

    fun interface BooleanListener {
        fun onFinish(value: Boolean)
    }

    fun interface IntegerListener {
        fun onFinish(value: Int)
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        fun thread(block: () -> Unit) {
            // Each call starts a new thread, with no pool and no ordering between queries.
            Thread(block).start()
        }

        fun ui(block: () -> Unit) {
            // Posts to the main looper, so the block runs later even when called on the UI thread.
            mainHandler.post(block)
        }
    }
}
