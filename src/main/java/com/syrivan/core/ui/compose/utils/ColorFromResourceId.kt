package com.syrivan.core.ui.compose.utils

import androidx.compose.ui.graphics.Color

/** A Compose colour from an AppColors value (an ARGB int, despite the name). */
fun Color.Companion.fromResourceId(resId: Int): Color = Color(resId)
