package com.syrivan.core.ui.xml.menu.style

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.resort.ResortInfo

/**
 * Spacing of the menu grid: each menu cell gets the cell padding on every side; the header (first
 * row when [header]) and the rows after the menu ([integratedItems], timeline) get none.
 */
class MenuMargins(
    val widthInPixels: Int,
    val menuDimension: MenuDimensions,
    val list: ArrayList<MenuEntity>,
    val integratedItems: ArrayList<ResortInfo>,
    val header: Boolean,
    val homeLayout: HomeLayout
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adapter positions count the header row, so one is taken off: with a header, position 1
        // is menu cell 0.
        val position = parent.getChildAdapterPosition(view) - if (header) 1 else 0
        // Other rows keep the zero offsets RecyclerView passes in. A removed view's NO_POSITION
        // (-1) also falls outside the range.
        if (position in list.indices) {
            val padding = menuDimension.cellDimensions.cellGeneralPaddingInPixels
            outRect.set(padding, padding, padding, padding)
        }
    }
}
