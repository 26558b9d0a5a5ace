/*
 * Shows a widget of values over their labels in one row of equal columns, under an optional title.
 * Colours, title size and font come from WidgetUiProperties. A tap on a column passes that item's
 * openSection string to onSingleDataItemClick.
 */
package com.syrivan.core.ui.compose.composable.singledatawidget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrivan.core.domain.model.singledatawidget.SingleData
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties

/**
 * The single data widget: its title over a row of values, each with its label; tapping one opens
 * the section it names.
 */
@Composable
fun SingleDataWidgetGrid(
    modifier: Modifier,
    uiProperties: WidgetUiProperties,
    data: List<SingleData>,
    onSingleDataItemClick: (String) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth().padding(8.dp)) {
        // An empty title adds no Text, so the row starts at the top padding.
        if (uiProperties.title.isNotEmpty()) {
            // A null textColor becomes Color.Unspecified, which lets Text fall back to its default
            // colour instead of a fixed one. accentColor and descriptiveTextColor below fall back
            // the same way.
            Text(
                text = uiProperties.title,
                style = TextStyle(
                    color = uiProperties.textColor ?: Color.Unspecified,
                    fontSize = uiProperties.titleFontSize.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = uiProperties.titleFontFamily
                )
            )
        }
        // Each column has weight 1, so three items each get a third of the width. That leaves
        // SpaceAround no spare room to share out.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
            // Every item's column is clickable. When openSection is null the tap still registers
            // but calls nothing.
            data.forEach { item ->
                Column(
                    modifier = Modifier.weight(1f).clickable { item.openSection?.let(onSingleDataItemClick) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The value is drawn large in the accent colour, with its key under it in
                    // smaller descriptive text.
                    Text(text = item.value, style = TextStyle(color = uiProperties.accentColor ?: Color.Unspecified, fontSize = 20.sp))
                    Text(text = item.key, style = TextStyle(color = uiProperties.descriptiveTextColor ?: Color.Unspecified, fontSize = 12.sp))
                }
            }
        }
    }
}
