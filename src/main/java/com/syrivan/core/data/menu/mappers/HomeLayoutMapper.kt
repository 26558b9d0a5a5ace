/*
 * Copies a home layout JSON object into the HomeLayout model. Each layout setting, such as column
 * count, aspect ratios, corner radius and padding relations, is passed across without any
 * conversion or default.
 */
package com.syrivan.core.data.menu.mappers

import android.content.Context

import com.syrivan.core.domain.json.menu.HomeLayoutJson
import com.syrivan.core.domain.model.menu.HomeLayout

class HomeLayoutMapper(val context: Context) {
    
    /**
     * This builds the same object with the same field assignments as
     * ConfigurableUserProfileMapper.toModel, so any change to the HomeLayout fields has to be made
     * in both places to keep them consistent.
     */
    fun toModel(jsonModel: HomeLayoutJson): HomeLayout {
        return HomeLayout(
            homeColumnsNumber = jsonModel.homeColumnsNumber,
            homeCellHeightAspectRatio = jsonModel.homeCellHeightAspectRatio,
            homeWidgetCornerRadius = jsonModel.homeWidgetCornerRadius,
            homeCellTextHeightRelation = jsonModel.homeCellTextHeightRelation,
            homeCellTextBottomMarginRelation = jsonModel.homeCellTextBottomMarginRelation,
            homeCellTextLateralMarginRelation = jsonModel.homeCellTextLateralMarginRelation,
            homePaddingAspectRatio = jsonModel.homePaddingAspectRatio,
            homeSpacingAspectRatio = jsonModel.homeSpacingAspectRatio,
            homeGeneralPaddingAspectRatio = jsonModel.homeGeneralPaddingAspectRatio,
            homeWidgetPaddingHorizontalAspectRatio = jsonModel.homeWidgetPaddingHorizontalAspectRatio,
            homeWidgetPaddingVerticalAspectRatio = jsonModel.homeWidgetPaddingVerticalAspectRatio,
            homeCellGeneralPaddingAspectRatio = jsonModel.homeCellGeneralPaddingAspectRatio
        )
    }
}
