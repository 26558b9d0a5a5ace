package com.syrivan.core.domain.model.menu.dimensions

/** A full-row banner: its size in pixels and its height to width ratio. */
data class MenuBannerDimensions(
    var bannerWidthInPixels: Int,
    var bannerHeightInPixels: Int,
    var bannerHeightAspectRatio: Double
)
