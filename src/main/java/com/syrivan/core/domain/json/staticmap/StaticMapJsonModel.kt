/*
 * Carries nullable filename, key and url strings that have no defaults, so all three must be
 * passed.
 */
package com.syrivan.core.domain.json.staticmap

data class StaticMapJsonModel(
        val filename: String?,
        val key: String?,
        val url: String?)
