/*
 * Maps four known code strings to integers; any other string yields -1.
 */
package gatt

fun String.toCode(): Int =
    when (this) {
        "0" -> 0
        "19" -> 3
        "21" -> 5
        "22" -> 6
        else -> -1
    }
