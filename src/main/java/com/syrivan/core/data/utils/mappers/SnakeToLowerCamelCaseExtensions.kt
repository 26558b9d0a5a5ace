/*
 * Rewrites every screen_name text in a JSON string to screenName by plain text replacement.
 */
package com.syrivan.core.data.utils.mappers

internal fun String.correctItemsProfileJsonValue(): String {
    return this.replace("screen_name", "screenName")
}
