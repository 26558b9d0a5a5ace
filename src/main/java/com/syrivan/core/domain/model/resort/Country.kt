/*
 * A resort's country name and code, both null unless given.
 */
package com.syrivan.core.domain.model.resort

data class Country(
    val name: String? = null,
    val code: String? = null
)
