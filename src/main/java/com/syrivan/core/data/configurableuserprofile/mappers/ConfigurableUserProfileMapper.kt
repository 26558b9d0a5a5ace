/*
 * Copies a home layout JSON object into the HomeLayout model, one field per layout setting. No
 * value is converted, scaled or given a default, so the model receives whatever the JSON held.
 */
package com.syrivan.core.data.configurableuserprofile.mappers

import android.content.Context

import com.syrivan.core.domain.json.menu.HomeLayoutJson
import com.syrivan.core.domain.model.menu.HomeLayout

class ConfigurableUserProfileMapper(val context: Context) {
    
    /**
     * Every HomeLayout field comes from the JSON field of the same name. HomeLayoutMapper builds
     * the same object the same way, so adding or renaming a layout field means changing both
     * mappers.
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
