/*
 * Converts numeric ids between text forms: a decimal string into a two-byte big-endian array, and
 * three decimal ids into a colon-separated uppercase hex beacon id.
 */
package ble.beacon

import java.math.BigInteger

object BeaconIdFormatter {
    // Lowercase hex digits, indexed by nibble value.
    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

    @JvmStatic
    fun decimalToBytes(value: String): ByteArray {
        val radix = 2
        var longBinary: String = BigInteger(value, 10).toString(radix)

        // Padding to 16 binary digits fixes the byte split below; e.g. "258" gives "100000010",
        // padded to "0000000100000010", which yields bytes 0x01 and 0x02, while longer strings
        // keep only their first 16 digits.
        if (longBinary.length < 16) {
            longBinary = longBinary.padStart(16, '0')
        }

        var hexString: String = BigInteger(longBinary.substring(0, 8), radix).toString(16)

        // An 8-bit value prints as one or two hex digits, and the leading zero makes exactly two
        // for the nibble reads that follow.
        if (hexString.length != 2) {
            hexString = "0$hexString"
        }

        val firstHalf =
            hexString[0].digitToIntOrNull(16)?.let { it shl 4 }
                ?: error("Invalid Hexadecimal Character: ${hexString[0]}")
        val secondHalf =
            hexString[1].digitToIntOrNull(16)
                ?: error("Invalid Hexadecimal Character: ${hexString[1]}")

        val firstByte = (firstHalf + secondHalf).toByte()

        hexString = BigInteger(longBinary.substring(8, 16), radix).toString(16)

        if (hexString.length != 2) {
            hexString = "0$hexString"
        }

        val thirdHalf =
            hexString[0].digitToIntOrNull(16)?.let { it shl 4 }
                ?: error("Invalid Hexadecimal Character: ${hexString[0]}")
        val fourthHalf =
            hexString[1].digitToIntOrNull(16)
                ?: error("Invalid Hexadecimal Character: ${hexString[1]}")

        val secondByte = (thirdHalf + fourthHalf).toByte()

        return byteArrayOf(firstByte, secondByte)
    }

    @JvmStatic
    fun buildBeaconId(companyId: String, deviceId: String, gattBeaconId: String): String {
        // E.g. companyId "258", deviceId "10" and gattBeaconId "5" produce "E1:05:01:02:00:0A";
        // padStart never truncates, so ids above 0xFFFF add extra groups, and non-numeric input
        // makes toInt throw.
        val companyHex = companyId.toInt().toString(16).padStart(4, '0')
        val deviceHex = deviceId.toInt().toString(16).padStart(4, '0')
        val firstHex = gattBeaconId.toInt().toString(16)
            .padStart(2, '0')
            .uppercase()
        val colon = ":"

        return "E1$colon$firstHex$colon${companyHex.chunked(2).joinToString(colon) { it.uppercase() }}$colon${deviceHex.chunked(2).joinToString(colon) { it.uppercase() }}"
    }
}
