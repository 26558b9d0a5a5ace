/*
 * Draws one legend entry: an optional icon beside a title and an optional body, followed by an
 * optional divider. Every value comes from the Legend model, and the caller decides through
 * withDivider whether a divider follows.
 */
package com.syrivan.core.ui.compose.composable.shared.legend

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrivan.core.domain.model.facilities.legend.Legend

/** One legend entry: its icon, title and body, with a divider under it unless it is the last. */
@Composable
fun LegendItem(legend: Legend, withDivider: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // An iconRes of 0 means no icon, and skipping it keeps painterResource from being
            // asked for id 0. The text column then starts right at the row padding.
            if (legend.iconRes != 0) Image(painterResource(legend.iconRes), null, Modifier.size(24.dp))
            Column {
                Text(legend.title, fontSize = 15.sp, color = Color(0xFF1C1C1C))
                // A null body leaves only the title.
                legend.body?.let { Text(it, fontSize = 13.sp, color = Color(0xFF7C7C7C)) }
            }
        }
        // The divider sits outside the padded row, so it spans the full width.
        if (withDivider) HorizontalDivider()
    }
}
