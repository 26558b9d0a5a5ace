/*
 * Shows the resort selector as a MenuFragment, passing the optional refresh and multi-resort
 * callbacks through to it; it only changes how the background is chosen. It uses a fallback chain.
 * First comes a downloaded seasonal image, then a bundled drawable whose name depends on the
 * season, then the selector background color.
 */
package com.syrivan.core.ui.xml.menu.views.fragment

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.menu.domain.navigation.MultiResortCallback
import com.syrivan.skitudelibrary.menu.domain.navigation.OnRefreshCallback

import java.io.File

open class SelectorFragment(
    refreshDelegate: OnRefreshCallback? = null,
    multiResortCallback: MultiResortCallback? = null
) : MenuFragment(
    multiResortCallback, refreshDelegate, type = "resortMenuLoader"
) {

    companion object {
        const val BACKGROUND_RESORT_SELECTOR_RESOURCE_NAME = "background_resort_selector"
        const val BACKGROUND_RESORT_SELECTOR_RESOURCE_NAME_SUMMER = "background_resort_selector_summer"
    }

    override fun setViewBackgroundStyle() {
        // Nothing is styled while binding is null.
        binding?.let {
            val img = getBackgroundImage()
            if (img != null && img.exists()) {
                val bmp = BitmapFactory.decodeFile(img.absolutePath)
                val dw = BitmapDrawable(resources, bmp)
                it.backgroundImage.setImageDrawable(dw)
            } else {
                val id = getBackgroundResourceId(getBackgroundResourceName())
                if (id != 0) {
                    it.backgroundImage.setImageResource(id)
                } else {
                    // Reached only when neither an image file nor a named drawable exists; the
                    // color is asserted non-null with !!.
                    it.backgroundImage.setBackgroundColor(AppColors.getInstance(context).backgroundResortSelector!!)
                }
            }
            // When a title is set, it is copied onto the activity.
            title?.takeIf { title != null }?.let {
                activity.title = it
            }
        }
    }

    override fun getBackgroundImage(): File? {
        return DynamicResources(context).getImageAccordingToSeason(BACKGROUND_RESORT_SELECTOR_RESOURCE_NAME)
    }

    override fun getBackgroundResourceName(): String {
        // Returns the summer name only when summer is active and that drawable is bundled;
        // getIdentifier gives 0 for a missing resource, so the default name is used otherwise.
        if (CorePreferences.isSummer(context) && resources.getIdentifier(BACKGROUND_RESORT_SELECTOR_RESOURCE_NAME_SUMMER, "drawable", context.packageName) != 0) {
            return BACKGROUND_RESORT_SELECTOR_RESOURCE_NAME_SUMMER
        }
        return BACKGROUND_RESORT_SELECTOR_RESOURCE_NAME

    }
}
