/*
 * Computes a banner's pixel width and height for a screen width, subtracting layout paddings on
 * both sides and applying the banner's height-to-width ratio. Both fields stay 0 until
 * getDimensions runs.
 */
package com.syrivan.core.ui.compose.screens.menu.utils.banners

import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.banner.BannerItem

class BannerInPixels {

    var widthInPixels: Int = 0
    var heightInPixels: Int = 0

    fun getDimensions(
        homeLayout: HomeLayout,
        item: BannerItem,
        screenWidth: Int
    ) {

        val generalPadding = (screenWidth * homeLayout.homeGeneralPaddingAspectRatio).toInt()
        val menuCellGeneralPadding =
            (screenWidth * homeLayout.homeCellGeneralPaddingAspectRatio).toInt()
        val horizontalMenuPadding =
            (screenWidth * homeLayout.homeWidgetPaddingHorizontalAspectRatio).toInt()

        val bannerHeight = item.height
        val bannerWidth = item.width
        val aspectRatio = if (bannerHeight.isNullOrEmpty()
            || bannerWidth.isNullOrEmpty()
        ) {
            homeLayout.bannerHeightAspectRatio
        } else {
            bannerHeight.toDouble() / bannerWidth.toDouble()
        }

        // Example: screen 1000 with paddings 30, 20 and 10 gives 1000-60-40-20=880 wide; ratio 0.5
        // gives 440 high.
        widthInPixels = (screenWidth -
                (horizontalMenuPadding * 2)
                - (generalPadding * 2)
                - (menuCellGeneralPadding * 2))
        heightInPixels = (widthInPixels * aspectRatio).toInt()
    }
}
