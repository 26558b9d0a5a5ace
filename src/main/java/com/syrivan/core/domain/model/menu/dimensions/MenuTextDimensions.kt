package com.syrivan.core.domain.model.menu.dimensions

/** A menu cell's text: its height, bottom margin and lateral margin relative to the cell. */
data class MenuTextDimensions(
    var textHeightRelation: Double,
    var textBottomMarginRelation: Double,
    var textLateralMarginRelation: Double
)
