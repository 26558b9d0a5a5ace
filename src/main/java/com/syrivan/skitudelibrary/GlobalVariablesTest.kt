package com.syrivan.skitudelibrary

/**
 * Flags the app sets for its own checks (e.g. that the migration to Room ran).
 */
object GlobalVariablesTest {

    // databases (issue 4)
    var downloadOK = false
    var isUnitTestRunning = false
    var migrateToRoomOk = false
}
