package com.syrivan.skitudelibrary.menu.domain.navigation

/** Told when a menu screen opens, so a multi-resort host can follow the resort it shows. */
fun interface MultiResortCallback {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onOpenResort()
}
