package com.syrivan.skitudelibrary.menu.domain.items.shared

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.model.menu.MenuEntity

/**
 * A menu entry that knows its screen: open() goes there, canBeShown() says whether the entry has
 * what it needs to be listed (shown by default).
 */
abstract class BaseMenuItem(
    val menuEntity: MenuEntity,
    val context: Context?,
    val activity: AppCompatActivity?
) {

    abstract fun open()

    open fun canBeShown(): Boolean = true

    /** The flags of the selected resort's items (its resort DB), which the menu sets on loading. */
    object Flags {
        val listFlags = ArrayList<String>()

        /**
         * Replaces the list rather than merging into it; null leaves it empty.
         */
        fun setListFlags(flags: List<String>?) {
            listFlags.clear()
            flags?.let { listFlags.addAll(it) }
        }
    }
}
