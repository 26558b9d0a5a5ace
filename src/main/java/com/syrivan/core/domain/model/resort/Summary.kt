/*
 * A resort's summary text and snow condition symbol, null by default.
 */
package com.syrivan.core.domain.model.resort

data class Summary(
    val summary: String? = null,
    val snowConditionSymbol: String? = null
)
