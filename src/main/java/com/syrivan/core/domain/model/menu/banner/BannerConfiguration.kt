/*
 * Holds one key and value pair tied to a reference, all three as non-null strings.
 */
package com.syrivan.core.domain.model.menu.banner

data class BannerConfiguration(
    val reference: String,
    val key: String,
    val value: String,
)
