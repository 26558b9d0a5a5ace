/*
 * Shows one applied filter as an always-selected input chip labelled with the filter text and a
 * trailing glyph. Tapping anywhere on the chip, not only the glyph, calls onCloseClicked.
 */
package com.syrivan.core.ui.compose.composable.shared

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A chip naming an applied filter; tapping it removes the filter. */
@Composable
fun FilterChip(text: String, onCloseClicked: () -> Unit) {
    // The semantics label prefixes the text, so a filter "Open" is read out as "filter Open". With
    // selected fixed to true, every chip keeps the selected styling.
    InputChip(
        modifier = Modifier.padding(vertical = 8.dp).semantics { contentDescription = "filter $text" },
        selected = true,
        onClick = onCloseClicked,
        label = { Text(text) },
        trailingIcon = { Text("\u2715") },
    )
}
