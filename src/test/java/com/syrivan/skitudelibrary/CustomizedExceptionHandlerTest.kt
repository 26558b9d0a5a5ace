/*
 * Verifies the crash handler installed while the application is created. It writes the throwable
 * to the "Error" log tag, then passes the same throwable to the default handler set before it. The
 * previous default is captured when the test class is constructed and restored after each test.
 */
package com.syrivan.skitudelibrary

import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import stubs.host.StartRunner

/** The crash handler the application's start installs: it logs the crash, then hands it on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomizedExceptionHandlerTest {
    private val previousDefault = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        StartRunner.stopStandIns()
        Thread.setDefaultUncaughtExceptionHandler(previousDefault)
    }

    @Test
    fun anUncaughtExceptionIsLoggedAndHandedOnToThePreviousHandler() {
        var handedOn: Throwable? = null
        // Set before the application is created, so this becomes the handler the crash handler
        // hands on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        StartRunner.startStandIns()
        StartRunner.createApplication()

        val crash = IllegalStateException("track lost")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertTrue(ShadowLog.getLogsForTag("Error").any { "IllegalStateException: track lost" in it.msg && "CustomizedExceptionHandlerTest" in it.msg })
        assertSame(crash, handedOn)
    }
}
