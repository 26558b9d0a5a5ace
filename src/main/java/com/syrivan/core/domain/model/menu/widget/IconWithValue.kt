package com.syrivan.core.domain.model.menu.widget

/** One icon of the icons-with-values slide and the value shown under it. */
data class IconWithValue(val iconName: String, val value: String)
