/*
 * Styles a RecyclerView as a grid menu whose sizes come from the screen width multiplied by ratios
 * in HomeLayout. stylizeRecyclerView runs in a fixed order. It computes dimensions into
 * menuDimensions, then clears views, the layout manager and every item decoration. Next it applies
 * padding, a GridLayoutManager with a span lookup and a MenuMargins decoration. Last, it adds a
 * scroll listener that pauses Glide loads while dragging. columnNumber is fixed at construction,
 * while screenWidth is mutable and is read again on each retrieveMenuDimensions call.
 */
package com.syrivan.core.ui.xml.menu.style

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.dimensions.MenuBannerDimensions
import com.syrivan.core.domain.model.menu.dimensions.MenuCellDimensions
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.menu.dimensions.MenuTextDimensions
import com.syrivan.core.domain.model.menu.widget.MenuWidgets
import com.syrivan.core.domain.model.resort.ResortInfo
import com.bumptech.glide.Glide

class MenuStyler(
    val recyclerView: RecyclerView,
    val activity: AppCompatActivity,
    val context: Context,
    val menuList: ArrayList<MenuEntity>,
    val menuWidgets: MenuWidgets?,
    val homeLayout: HomeLayout,
    var integratedList: ArrayList<ResortInfo> = arrayListOf()
) {

    /**
     * Null until retrieveMenuDimensions runs. The style methods do nothing while it is null.
     */
    private var menuDimensions: MenuDimensions? = null
    /**
     * Evaluated during construction from homeLayout. getColumnNumber never returns less than 1,
     * which keeps the cellWidth division from dividing by zero.
     */
    private val columnNumber: Int = getColumnNumber()

    var screenWidth: Int = context.resources.displayMetrics.widthPixels

    /**
     * Dimensions are computed first because the style steps read them. Reset comes before styling
     * so that a repeated call replaces the decoration instead of adding a second MenuMargins.
     */
    fun stylizeRecyclerView(withHeader: Boolean = false) {
        menuDimensions = retrieveMenuDimensions()
        resetRecyclerView()
        setRecyclerViewStyle(withHeader)
        setScrollHandler()
    }

    private fun resetRecyclerView() {
        recyclerView.removeAllViews()
        recyclerView.layoutManager = null
        // Always removes index 0 until the count reaches zero, because indices shift after each
        // removal.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    private fun setRecyclerViewStyle(withHeader: Boolean = false) {
        if (menuDimensions != null) {
            recyclerView.setPadding(menuDimensions!!.generalPaddingInPixels, menuDimensions!!.generalPaddingInPixels, menuDimensions!!.generalPaddingInPixels, menuDimensions!!.generalPaddingInPixels)
            setLayoutManager(withHeader)
            recyclerView.addItemDecoration(
                MenuMargins(
                    widthInPixels = screenWidth,
                    menuDimension = menuDimensions!!,
                    list = menuList,
                    integratedItems = integratedList,
                    header = withHeader,
                    homeLayout = homeLayout
                )
            )
        }
    }

    private fun setLayoutManager(withHeader: Boolean = false) {
        if (menuDimensions != null) {
            val gridLayoutManager: GridLayoutManager = GridLayoutManager(activity, menuDimensions!!.columnNumber)
            gridLayoutManager.spanSizeLookup = GridLayoutSpanSizeLookup(withHeader)
            recyclerView.layoutManager = gridLayoutManager
        }
    }

    /**
     * The same defaultScrollListener instance is registered from a newly started thread.
     */
    private fun setScrollHandler() {
        val onScrollListener = defaultScrollListener
        Thread {
            recyclerView.addOnScrollListener(onScrollListener)
        }.start()
    }

    /**
     * Worked example: with screenWidth 1080, general padding ratio 0.02, cell padding ratio 0.01
     * and 3 columns, generalPadding is 21 and cellGeneralPadding is 10. cellWidth is (1080 - 42 -
     * 60) / 3 = 326. With a height ratio of 1.0, cellHeight is also 326. The integer division and
     * the toInt calls drop fractions.
     */
    fun retrieveMenuDimensions(): MenuDimensions {
        val homeCellTextHeightRelation = homeLayout.homeCellTextHeightRelation
        val homeCellTextBottomMarginRelation = homeLayout.homeCellTextBottomMarginRelation
        val homeCellTextLateralMarginRelation = homeLayout.homeCellTextLateralMarginRelation
        val homeCellHeightAspectRatio = homeLayout.homeCellHeightAspectRatio
        val homeDimensionGeneralPaddingRelation = homeLayout.homeGeneralPaddingAspectRatio
        val homeCellGeneralPaddingRelation = homeLayout.homeCellGeneralPaddingAspectRatio

        // Margins
        val homeWidgetPaddingHorizontalAspectRatio = homeLayout.homeWidgetPaddingHorizontalAspectRatio

        val screenWidth = screenWidth

        val generalPadding = (screenWidth * homeDimensionGeneralPaddingRelation).toInt()
        val cellGeneralPadding = (screenWidth * homeCellGeneralPaddingRelation).toInt()
        val cellWidth = (screenWidth - 2 * (generalPadding) - (2 * cellGeneralPadding * columnNumber)) / columnNumber
        val cellHeight = (cellWidth * homeCellHeightAspectRatio).toInt()

        val widgetPaddingHorizontal = (screenWidth * homeWidgetPaddingHorizontalAspectRatio).toInt()
        var bannerHeightAspectRatio = homeLayout.bannerHeightAspectRatio
        menuWidgets?.bannersList?.let { bannerList ->
            if (bannerList.isNotEmpty()) {
                val bannerZero = bannerList[0]
                bannerZero.height?.takeIf { it.isNotEmpty() }?.let { bannerHeight ->
                    bannerZero.width?.takeIf { it.isNotEmpty() }?.let { bannerWidth ->
                        bannerHeightAspectRatio = (bannerHeight.toDouble() / bannerWidth.toDouble())
                    }
                }
            }
        }

        // Continuing the example with a widget ratio of 0.05, widgetPaddingHorizontal is 54. The
        // banner width is 1080 - 108 - 42 - 20 = 910, and with a ratio of 0.3 its height is 273.
        val bannerFullWidth = this.screenWidth - (widgetPaddingHorizontal * 2) - 2 * (generalPadding) - (2 * cellGeneralPadding)

        val columnNumber = columnNumber

        val menuDimensions = MenuDimensions(
            columnNumber = columnNumber,
            generalPaddingAspectRatio = homeDimensionGeneralPaddingRelation,
            generalPaddingInPixels = generalPadding,
            horizontalPaddingInPixels = widgetPaddingHorizontal,
            cellDimensions = MenuCellDimensions(
                cellHeightAspectRatio = homeCellHeightAspectRatio,
                cellGeneralPaddingRelation = homeCellGeneralPaddingRelation,
                cellGeneralPaddingInPixels = cellGeneralPadding,
                cellWidthInPixels = cellWidth,
                cellHeightInPixels = cellHeight
            ),
            textDimensions = MenuTextDimensions(
                textHeightRelation = homeCellTextHeightRelation,
                textBottomMarginRelation = homeCellTextBottomMarginRelation,
                textLateralMarginRelation = homeCellTextLateralMarginRelation
            ),
            bannerDimensions = MenuBannerDimensions(
                bannerWidthInPixels = bannerFullWidth,
                bannerHeightInPixels = (bannerFullWidth * bannerHeightAspectRatio).toInt(),
                bannerHeightAspectRatio = bannerHeightAspectRatio
            )
        )

        // Stored so that setRecyclerViewStyle and setLayoutManager can read it after this returns.
        this.menuDimensions = menuDimensions

        return menuDimensions
    }

    private fun getColumnNumber() = if (homeLayout.homeColumnsNumber > 0) homeLayout.homeColumnsNumber else 1

    /**
     * Pauses Glide requests while the user drags and resumes them when scrolling goes idle. The
     * settling state leaves requests as they are.
     */
    private val defaultScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    Glide.with(activity).resumeRequests()
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    Glide.with(activity).pauseRequests()
                super.onScrollStateChanged(recyclerView, newState)
            }
        }

    /**
     * With withHeader, adapter position 0 is the header and item positions shift down by one. The
     * header and any position past menuList ask for 3 spans. Every result is then capped at
     * columnNumber. For example, with 2 columns the header gets 2 spans, and position 3 uses
     * menuList[2].width.
     */
    inner class GridLayoutSpanSizeLookup(private val withHeader: Boolean = false) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val positionFixed = if (withHeader) position - 1 else position
            val cellWidth: Int =
                if (withHeader) {
                    if (positionFixed >= menuList.size || position == 0) {
                        3
                    } else {
                        widthAt(positionFixed)
                    }
                } else {
                    if (positionFixed >= menuList.size) {
                        3
                    } else {
                        widthAt(positionFixed)
                    }
                }

            return if (cellWidth > columnNumber) {
                columnNumber
            } else {
                cellWidth
            }
        }

        private fun widthAt(positionFixed: Int): Int {
            // width must be non-null, or !! throws. The value is capped here and then capped again
            // in getSpanSize.
            val i = menuList[positionFixed].width!!
            return if (i <= columnNumber) i else columnNumber
        }
    }
}
