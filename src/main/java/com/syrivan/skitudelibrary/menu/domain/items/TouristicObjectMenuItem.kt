/*
 * Opens the touristic object list for a menu entry, passing its raw config JSON and its title for
 * the current language.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.ui.bridge.touristicobject.list.TouristicObjectListActivity
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem

open class TouristicObjectMenuItem(
    menuEntity: MenuEntity,
    context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {
    override fun open() {
        // Nothing opens without an activity. A null config or title is passed on as an empty
        // string.
        activity?.let { mActivity ->
            val configJson = menuEntity.configJson ?: ""
            TouristicObjectListActivity.open(mActivity, configJson, menuEntity.getTitleFromLocale(Utils.getLang(context)) ?: "")
        }
    }
}
