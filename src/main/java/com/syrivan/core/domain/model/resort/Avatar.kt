/*
 * A resort's avatar strings, avatar and avatar322x250, both null by default.
 */
package com.syrivan.core.domain.model.resort

data class Avatar(
    val avatar: String? = null,
    val avatar322x250: String? = null
)
