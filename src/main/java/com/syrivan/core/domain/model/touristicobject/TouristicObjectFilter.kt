package com.syrivan.core.domain.model.touristicobject

import androidx.annotation.StringRes
import org.apache.commons.lang3.tuple.MutablePair
import java.io.Serializable

/**
 * A filter group of the touristic object list: the attribute it reads (key), its title, its values
 * with whether each is chosen, and how it is chosen (one of a dropdown, or switches).
 */
data class TouristicObjectFilter(
    val key: String,
    @StringRes val title: Int,
    val values: List<MutablePair<String, Boolean>>,
    val type: TouristicObjectFilterType,
) : Serializable

/**
 * DROPDOWN keeps exactly one value chosen at a time; SWITCH lets each value be toggled on its own.
 */
enum class TouristicObjectFilterType { DROPDOWN, SWITCH }
