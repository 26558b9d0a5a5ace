package com.syrivan.core.ui.compose.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.syrivan.skitudelibrary.apputils.Utils

/**
 * An empty string resource counts as missing. For drawables, 0 means none, and an unresolved
 * default also yields 0.
 */
object ResourceUtils {
    /** The string resource of that name, or the name itself when there is none. */
    fun getStringByName(name: String, context: Context): String =
        Utils.getStringResourceByName(name, context).ifEmpty { name }

    /** The drawable of that name, else the default one, else 0. */
    fun getDrawableId(imageName: String, context: Context, defaultImageName: String? = null): Int =
        Utils.getDrawableIdByName(imageName, context).takeIf { it != 0 }
            ?: defaultImageName?.let { Utils.getDrawableIdByName(it, context) } ?: 0
}

/** A Compose colour from an ARGB int such as AppColors hands out. */
fun Color.Companion.fromResourceId(resId: Int): Color = Color(resId)
