/*
 * Rewrites every thumbnail_url text in webcam JSON to the camel-case key thumbnailUrl.
 */
package com.syrivan.core.data.webcamslist.mappers

internal fun String.correctWebcamsListJson(): String {
    return this.replace("thumbnail_url", "thumbnailUrl")
}
