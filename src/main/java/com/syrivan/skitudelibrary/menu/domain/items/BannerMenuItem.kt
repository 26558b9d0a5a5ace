/*
 * Decides whether a banner menu entry has anything to show, and does nothing when tapped.
 * canBeShown resolves a banner reference from the entry's config, falls back to a resort profile
 * reference, and checks the app-data database for banners under that reference.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.banner.BannerConfiguration
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem
import com.google.gson.Gson

class BannerMenuItem(
    menuEntity: MenuEntity,
    context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {
    override fun open() {
        // No running action for BannerMenuItem.
    }

    override fun canBeShown(): Boolean {
        val gson = Gson()
        // Only one leading "[" and one trailing "]" are stripped, so a one-element array config
        // parses as its single object.
        val config =  menuEntity.configJson?.removePrefix("[")?.removeSuffix("]")
        val bannerConfiguration = gson.fromJson(config,BannerConfiguration::class.java)
        // Order of preference: a non-empty value, then a non-empty reference, then the derived
        // profile reference.
        val bannerReference = if (!bannerConfiguration?.value.isNullOrEmpty())
            bannerConfiguration?.value
        else if (!bannerConfiguration?.reference.isNullOrEmpty())
            bannerConfiguration?.reference
        else
            getBannerReference(context!!)

        return DBManagerAppData.getBanners(context!!, bannerReference).isNotEmpty()
    }

    /**
     * Example: resort id 12 gives profile_12, or profile_12_summer in summer.
     */
    private fun getBannerReference(context: Context): String {
        val profileBannerReference =
            "profile_" + Globalvariables.getIdResort(context)
        return if (CorePreferences.isSummer(context)) "${profileBannerReference}_summer" else profileBannerReference
    }
}
