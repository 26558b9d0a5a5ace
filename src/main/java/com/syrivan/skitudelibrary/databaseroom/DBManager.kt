package com.syrivan.skitudelibrary.databaseroom

/**
 * Listeners shared by the database managers and their callers.
 */
class DBManager {
    fun interface BooleanListener {
        fun onFinish(result: Boolean)
    }
}
