/*
 * Pairs an image id with one line of text, shown grey and not bold unless these are overridden.
 */
package com.syrivan.core.ui.compose.model.touristicobject

import androidx.compose.ui.graphics.Color

data class TouristicObjectInfo(
    val image: Int,
    val text: String,
    val textColor: Color = Color(0xFF7C7C7C),
    val isBold: Boolean = false
)
