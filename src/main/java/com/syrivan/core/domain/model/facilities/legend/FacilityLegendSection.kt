package com.syrivan.core.domain.model.facilities.legend

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A legend group: its header and its entries. */
data class FacilityLegendSection(@StringRes val group: Int, val data: List<Legend>)

/** One legend entry: an icon, its meaning and an optional longer text. */
data class Legend(@DrawableRes val iconRes: Int, val title: String, val body: String? = null)
