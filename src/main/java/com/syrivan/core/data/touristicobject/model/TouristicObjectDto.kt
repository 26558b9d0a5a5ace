/*
 * Holds one touristic object's id, title, cover image string and its list of info entries.
 */
package com.syrivan.core.data.touristicobject.model

import com.syrivan.core.ui.compose.model.touristicobject.TouristicObjectInfo

data class TouristicObjectDto (
    val id: String,
    val title: String,
    val coverImage: String,
    val info: List<TouristicObjectInfo>
)
