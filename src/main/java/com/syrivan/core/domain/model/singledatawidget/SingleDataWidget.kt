package com.syrivan.core.domain.model.singledatawidget

/** The single data widget: its title and its values, each opening a section. */
data class SingleDataWidget(
    val title: String?,
    val data: List<SingleData>
)

/** One value of the single data widget: label key, icon, value and the section it opens. */
data class SingleData(
    val key: String,
    val icon: String?,
    val value: String,
    val openSection: String?
)
