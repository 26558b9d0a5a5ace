/*
 * Groups a menu's layout measures: the column count and paddings default to zero, the cell, text
 * and banner dimensions must be passed in, and every property stays mutable.
 */
package com.syrivan.core.domain.model.menu.dimensions

data class MenuDimensions(
    var columnNumber: Int = 0,
    var generalPaddingAspectRatio: Double = 0.0,
    var generalPaddingInPixels: Int = 0,
    var horizontalPaddingInPixels: Int = 0,
    var horizontalBannerPaddingInPixels: Int = 0,
    var verticalBannerPaddingInPixels: Int = 0,
    var cellDimensions: MenuCellDimensions,
    var textDimensions: MenuTextDimensions,
    var bannerDimensions: MenuBannerDimensions
)
