/*
 * Groups layout settings as mutable fields with defaults, so an instance can be built without
 * arguments and then filled in field by field.
 */
package com.syrivan.core.domain.json.menu

data class HomeLayoutJson(
    var homeColumnsNumber: Int = 2,
    var homeCellHeightAspectRatio: Double = 0.0,
    var homeWidgetCornerRadius: Double = 0.0,
    var homeCellTextHeightRelation: Double = 0.0,
    var homeCellTextBottomMarginRelation: Double = 0.0,
    var homeCellTextLateralMarginRelation: Double = 0.0,
    var homeCellGeneralPaddingAspectRatio: Double = 0.0,
    var homePaddingAspectRatio: Double = 0.0,
    var homeSpacingAspectRatio: Double = 0.0,
    var homeGeneralPaddingAspectRatio: Double = 0.0,
    var homeWidgetPaddingHorizontalAspectRatio: Double = 0.0,
    var homeWidgetPaddingVerticalAspectRatio: Double = 0.0
)
