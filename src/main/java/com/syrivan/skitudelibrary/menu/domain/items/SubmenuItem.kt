/*
 * A menu entry that only groups a submenu: opening it does nothing, and it is shown only when it
 * has at least one submenu entry and an icon.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem

open class SubmenuItem(
    menuEntity: MenuEntity,
    context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {

    override fun open() {
        //Do nothing
    }

    override fun canBeShown(): Boolean {
        return (menuEntity.submenuList.isNotEmpty() && menuEntity.icon != null)
    }


}
