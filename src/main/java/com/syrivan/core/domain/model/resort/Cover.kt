/*
 * A resort's cover strings, cover625x250 and cover625x250Summer, null by default.
 */
package com.syrivan.core.domain.model.resort

data class Cover(
    val cover625x250: String? = null,
    val cover625x250Summer: String? = null
)
