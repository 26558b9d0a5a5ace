package ble.beacon

import android.util.Log

/**
 * @param tag used for logger tagging.
 */
class ManufacturerFilter(
    tag: String,
) {
    // issue 13: the logging members the plugin core calls; messages go to logcat under the tag.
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
