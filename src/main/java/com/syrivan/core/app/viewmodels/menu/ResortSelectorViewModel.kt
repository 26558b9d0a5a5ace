/*
 * Reuses the menu flow for the resort selector: it reads the selector layout and selector menu
 * query, and flags every item as coming from the selector.
 */
package com.syrivan.core.app.viewmodels.menu

import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import org.json.JSONException

class ResortSelectorViewModel : MenuViewModel() {
    /**
     * Runs on the final list just before it is published, so every emitted item carries the flag.
     */
    override fun setIsFromSelectorIfNeeded(menuList: ArrayList<MenuEntity>) {
        for (item in menuList) {
            item.isFromSelector = true
        }
    }

    override fun getHomeLayout(): HomeLayout = FirestoreDb.getInstance().getSelectorLayout(context)

    @Throws(InterruptedException::class, JSONException::class)
    override fun getMenuListFromDb(
        flags: HashMap<String, String>,
        homeLayout: HomeLayout
    ) = DBManagerAppData.getSelectorMenuList(context, flags, homeLayout)


}
