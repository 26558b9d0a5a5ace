package com.syrivan.core.domain.model.menu.dimensions

/**
 * A menu cell: its height and padding relations to the screen width and the pixel sizes computed
 * from them; the width is recomputed by the list while it lays items out.
 */
data class MenuCellDimensions(
    var cellHeightAspectRatio: Double,
    var cellGeneralPaddingRelation: Double,
    var cellGeneralPaddingInPixels: Int,
    var cellWidthInPixels: Int,
    var cellHeightInPixels: Int
)
