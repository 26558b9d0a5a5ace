/*
 * Bundles a widget's title, title font family and size, corner radius, and five colours, any of
 * which may be null.
 */
package com.syrivan.core.ui.compose.model.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

data class WidgetUiProperties(
    val titleFontFamily: FontFamily,
    val titleFontSize: Int,
    val cornerRadius: Float,
    val textColor: Color?,
    val descriptiveTextColor: Color?,
    val borderColor: Color?,
    val accentColor: Color?,
    val backgroundColor: Color?,
    val title: String
)
