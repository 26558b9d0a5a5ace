/*
 * Shared dp sizes for the composables' padding and small icons.
 */
package com.syrivan.core.ui.compose.theme

import androidx.compose.ui.unit.dp

val mediumPadding = 16.dp
val smallIconSize = 20.dp
