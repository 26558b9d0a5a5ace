package ble.beacon

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Turns an exception into loggable text: its stack trace.
 */
object ExceptionLogger {
    @JvmStatic
    fun log(exception: Exception): String {
        val writer = StringWriter()
        // The whole trace, with its causes, goes into the in-memory writer and not to stderr.
        exception.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
