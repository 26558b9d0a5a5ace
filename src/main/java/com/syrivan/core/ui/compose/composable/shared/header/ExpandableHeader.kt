/*
 * Renders a full-width tinted bar that toggles its section. The caller owns isExpanded and flips
 * it in onClicked; this composable only reflects that value in the trailing indicator.
 */
package com.syrivan.core.ui.compose.composable.shared.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A section header that opens and closes its section when tapped; the arrow tells which. */
@Composable
fun ExpandableHeader(header: String, isExpanded: Boolean, onClicked: () -> Unit) {
    // Clickable comes before the padding, so the whole padded bar responds to taps.
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFFE4E9EA))
            .clickable(onClick = onClicked)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Weight 1 lets the header take the free width and keeps the indicator pinned to the end.
        Text(header, Modifier.weight(1f), fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1C1C1C))
        // The glyph is picked from isExpanded on each recomposition, so it changes only when the
        // caller passes the new state.
        Text(if (isExpanded) "\u25B2" else "\u25BC", color = Color(0xFF1C1C1C))
    }
}
