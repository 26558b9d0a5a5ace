/*
 * Holds one nullable string per Android screen density, and each one is empty when its argument is
 * left out.
 */
package com.syrivan.core.domain.json.resources

data class ResourcesJson(
    val androidHdpi: String? = "",
    val androidMdpi: String? = "",
    val androidXhdpi: String? = "",
    val androidXXhdpi: String? = "",
    val androidXXXhdpi: String? = ""
)
