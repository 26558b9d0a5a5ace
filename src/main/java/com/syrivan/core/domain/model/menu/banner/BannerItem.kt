package com.syrivan.core.domain.model.menu.banner

/** A banner of the app DB: its image, the address it opens, size, and how often it is shown. */
data class BannerItem(
    val uuid: String?,
    val image: String?,
    val url: String?,
    val width: String?,
    val height: String?,
    val impressionFrequency: Int
)
