package com.syrivan.core.data.singledatawidget.mappers

import android.content.Context
import com.syrivan.core.domain.json.singledatawidget.SingleDataWidgetJson
import com.syrivan.core.domain.model.singledatawidget.SingleData
import com.syrivan.core.domain.model.singledatawidget.SingleDataWidget
import com.syrivan.skitudelibrary.apputils.Utils

/**
 * toModel picks the title in the app's language, else English, else null. Values without a key are
 * dropped and a missing value becomes "". toModelView shows the key itself when its string
 * resource is empty.
 */
class SingleDataWidgetMapper(val context: Context) {

    /** The title in the app's language, else English; values without a key are left out. */
    fun toModel(json: SingleDataWidgetJson): SingleDataWidget =
        SingleDataWidget(
            json.title?.let { it[Utils.getLang(context)] ?: it["en"] },
            json.data.orEmpty().filter { it.key != null }
                .map { SingleData(it.key!!, it.icon, it.value.orEmpty(), it.openSection) }
        )

    /** The values as shown: the label is the key's string resource, else the key. */
    fun toModelView(widget: SingleDataWidget): List<SingleData> =
        widget.data.map { it.copy(key = Utils.getStringResourceByName(it.key, context).ifEmpty { it.key }) }
}
