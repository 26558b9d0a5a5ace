/*
 * Holds one webcam entry as mutable strings, each defaulting to empty, so an instance can be built
 * with no arguments.
 */
package com.syrivan.core.domain.json.webcams

data class WebcamsJsonModel(
    var name: String = "",
    var url: String = "",
    var thumbnailUrl: String = "",
    var updated: String = "",
    var type: String = "",
    var timeofyear: String = "",
)
