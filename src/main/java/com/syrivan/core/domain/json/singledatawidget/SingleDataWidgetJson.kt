package com.syrivan.core.domain.json.singledatawidget

import com.google.gson.annotations.SerializedName

/** The resort's single data widget: a title by language and its values. */
data class SingleDataWidgetJson(
    val title: Map<String, String>?,
    val data: List<SingleDataJson>?
) {
    /**
     * Any field may be absent from the JSON, so all are nullable here.
     */
    data class SingleDataJson(
        val key: String?,
        val icon: String?,
        val value: String?,
        @SerializedName("open_section") val openSection: String?
    )
}
