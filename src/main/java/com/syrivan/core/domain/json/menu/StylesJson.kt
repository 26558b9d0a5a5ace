package com.syrivan.core.domain.json.menu

/**
 * Styles.
 */
data class StylesJson(
    var primary_color: String = "",
    val button_normal: String = "",
    val accent_color: String = "",
    val background_home: String = "",
    val backgroundResortSelector: String = "",
    val dark_primary_color: String = "",
    val home_cell_text_color: String = "",
    val main_tabs_normal_color: String = "",
    val main_tabs_active_color: String = "",
    val badge_color: String = "",
    val home_widget_text_color: String = "",
    val home_widget_background_color: String = "",
    val home_widget_border_color: String = "",
    val home_widget_descriptive_text_color: String = "",
    val home_widget_inactive_color: String = "",
    val home_widget_accent_color: String = "",
    val navigationbar_text_color: String = "",
    val home_widget_title_font_size_android: Int = 0,
    val home_cell_text_align: String = "center",
    val status_bar_white: Boolean = false,
    val home_font: String = "Ubuntu-Regular.ttf",
    val home_font_size_android: Int = 14,
    val main_tabs_font: String = "Ubuntu-Regular.ttf",
    val main_tabs_font_size_android: Int = 9,
    val home_cell_text_uppercase: Boolean = false,
    val home_cell_text_kerning: Double = 0.0,
    val main_tabs_text_uppercase: Boolean = false,
    val main_tabs_text_kerning: Double = 0.0,
    val force_show_all_items: Boolean = false
)
