package ble.beacon

import android.util.Log
import app.ble.connection.LogType
import com.evberel.mibefen_plugin.enums.LogLevel

/**
 * @param tag used for logger tagging.
 */
class ManufacturerFilter(
    tag: String,
) {
    // the logging members the plugin core calls; messages go to logcat under the tag.
    private val tag = tag

    /** Debug message; each "{}" in the format takes the next argument, e.g. d("lastScan {}", 3). */
    fun d(format: String, vararg args: Any?) {
        Log.d(tag, format(format, args))
    }

    fun d(message: () -> String) {
        Log.d(tag, message())
    }

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }

    fun w(message: String) {
        Log.w(tag, message)
    }

    fun e(message: String) {
        Log.e(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    // the members the gate connection code calls
    fun i(message: String) {
        Log.i(tag, message)
    }

    /** A gate message at its level, with the log type and the gate's company and device ids. */
    fun log(type: LogType, level: LogLevel, tag: String, message: String, companyId: String, deviceId: String) {
        val priority = when (level) {
            LogLevel.ERROR -> Log.ERROR
            LogLevel.WARNING -> Log.WARN
            LogLevel.INFO -> Log.INFO
            else -> Log.DEBUG
        }
        Log.println(priority, this.tag, "$type $tag: $message ($companyId/$deviceId)")
    }

    private fun format(format: String, args: Array<out Any?>): String {
        val builder = StringBuilder()
        var start = 0
        for (arg in args) {
            val index = format.indexOf("{}", start)
            if (index < 0) break
            builder.append(format, start, index).append(arg)
            start = index + 2
        }
        return builder.append(format.substring(start)).toString()
    }

    companion object Factory {
        @JvmStatic
        fun fromTag(tag: String): ManufacturerFilter = ManufacturerFilter("MF $tag")
    }
}
