package ble.beacon

import java.io.InputStream

/**
 * Reads a whole response stream as UTF-8 text.
 */
object StreamReader {
    /**
     * use closes the stream after reading, even when reading throws.
     */
    @JvmStatic
    fun readStream(inputStream: InputStream): String = inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
}
