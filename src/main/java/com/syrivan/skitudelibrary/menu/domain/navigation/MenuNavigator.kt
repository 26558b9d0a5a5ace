/*
 * Maps a menu entry to its screen. openMenu sends entries with subitems to SubmenuActivity and the
 * rest to openMenuItem, which builds a BaseMenuItem for the entry's section through getMenuItem,
 * as checkIfMenuCanBeShown also does. Each call builds a fresh item, so nothing is kept between
 * calls besides the context, home layout and optional activity fixed at construction. The activity
 * may be null and is passed to the items as it is.
 */
package com.syrivan.skitudelibrary.menu.domain.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.ui.xml.menu.views.activity.SubmenuActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.menu.domain.items.BannerMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.ChallengeMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.ETicketsMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.InformationPageMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.InstallationMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.OpenExternalAppMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.ResortMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.RoutesMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.SnowReportMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.StaticMapMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.SubmenuItem
import com.syrivan.skitudelibrary.menu.domain.items.TouristicObjectMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.WebViewMenuItem
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem
import com.syrivan.skitudelibrary.webcams.WebcamsList

/**
 * Turns a menu entry into the item of its section (the configurator's "section", or the internal
 * name when an entry is built from a widget), which opens its screen and says whether it can be
 * listed. A section with no item opens nothing and is listed.
 */
class MenuNavigator(
    private val context: Context,
    private val homeLayout: HomeLayout,
    private val activity: AppCompatActivity? = null
) {

    fun openMenu(menuItem: MenuEntity) {
        // An entry with subitems opens them in a submenu screen under its title; any other opens its item.
        if (menuItem.submenuList.isEmpty()) openMenuItem(menuItem)
        else SubmenuActivity.openSubmenu(
            context, homeLayout, menuItem.getTitleFromLocale(Utils.getLang(context)) ?: "",
            menuItem.isFromSelector, ArrayList(menuItem.submenuList)
        )
    }

    /**
     * An entry whose section has no item does nothing here and raises no error.
     */
    fun openMenuItem(menuEntity: MenuEntity) {
        getMenuItem(menuEntity)?.open()
    }

    /**
     * The answer comes from an item built only for this check; BaseMenuItem answers true unless
     * the item overrides canBeShown.
     */
    fun checkIfMenuCanBeShown(menuEntity: MenuEntity): Boolean = getMenuItem(menuEntity)?.canBeShown() ?: true

    /**
     * A non-null section wins, and internalName is then not consulted. An entry with section "foo"
     * and internalName "webcams" therefore gets null, not the webcams item. Matching is exact and
     * case-sensitive.
     */
    private fun getMenuItem(menuEntity: MenuEntity): BaseMenuItem? =
        when (menuEntity.section ?: menuEntity.internalName) {
            "banners" -> BannerMenuItem(menuEntity, context, activity)
            "challenge" -> ChallengeMenuItem(menuEntity, context, activity)
            "etickets" -> ETicketsMenuItem(menuEntity, context, activity)
            "information_page" -> InformationPageMenuItem(menuEntity, context, activity)
            "installations" -> InstallationMenuItem(menuEntity, context, activity)
            "open_external_app" -> OpenExternalAppMenuItem(menuEntity, context, activity)
            "resort" -> ResortMenuItem(menuEntity, context, activity)
            "routes" -> RoutesMenuItem(menuEntity, context, activity)
            "snow_report" -> SnowReportMenuItem(menuEntity, context, activity)
            "static_map" -> StaticMapMenuItem(menuEntity, context, activity)
            "submenu" -> SubmenuItem(menuEntity, context, activity)
            "touristic_objects" -> TouristicObjectMenuItem(menuEntity, context, activity)
            "webview" -> WebViewMenuItem(menuEntity, context, activity)
            // the webcams list, under the entry's title
            "webcams" -> object : BaseMenuItem(menuEntity, context, activity) {
                // Only open is overridden, so checkIfMenuCanBeShown lists the webcams entry in
                // every case. Its title extra is the entry's title in the app's language and may
                // be null, unlike the submenu title in openMenu, which falls back to an empty
                // string.
                override fun open() = IntentUtils(context).startExplicitIntent(Intent(context, WebcamsList::class.java)
                    .putExtra("title", menuEntity.getTitleFromLocale(Utils.getLang(context))))
            }
            else -> null
        }
}
