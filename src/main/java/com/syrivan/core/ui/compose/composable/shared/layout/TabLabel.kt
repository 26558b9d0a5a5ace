package com.syrivan.core.ui.compose.composable.shared.layout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

/** A tab's title, up to two lines. */
@Composable
fun tabLabel(title: String, textColor: Color) {
    // Long titles are centred, wrap once and are cut after the second line.
    Text(text = title, color = textColor, maxLines = 2, textAlign = TextAlign.Center)
}

/** The preview settings the shared composables use. */
@Preview(showBackground = true)
annotation class PreviewDefault
