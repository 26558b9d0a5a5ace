/*
 * Renders each byte as two lowercase hex digits from the shared table, and masking with 0xFF keeps
 * negative bytes in range, so [0x0A, -1] gives "0aff".
 */
package ble.beacon

object HexFormatter {
    @JvmStatic
    fun ByteArray.toHex(): String =
        BeaconIdFormatter.HEX_DIGITS.let { digits ->
            CharArray(size * 2).also { out ->
                for (i in indices) {
                    val v = this[i].toInt() and 0xFF
                    out[i * 2] = digits[v ushr 4]
                    out[i * 2 + 1] = digits[v and 0x0F]
                }
            }.joinToString("")
        }
}
