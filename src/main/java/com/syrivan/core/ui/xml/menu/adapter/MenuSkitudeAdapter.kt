/*
 * Renders the home menu as a RecyclerView in which every row is a ComposeView inflated from the
 * same item_compose layout. getItemViewType maps each entry's internalName to one of five view
 * types, onCreateViewHolder stores that type in the holder, and onBindViewHolder disposes the
 * holder's old composition and then calls the matching render method. The render methods share
 * menuDimensions, and getMenuItemDimensions overwrites its cell width, so binding a regular item
 * changes the width that later binds see. Single data widget rows load their content
 * asynchronously from Firestore as JSON, then parse and map it before composing.
 */
package com.syrivan.core.ui.xml.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.core.data.singledatawidget.mappers.SingleDataWidgetMapper
import com.syrivan.core.domain.json.singledatawidget.SingleDataWidgetJson
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.menu.regularmenuitem.RegularMenuItemDimensions
import com.syrivan.core.domain.model.menu.widget.MenuWidgets
import com.syrivan.core.domain.model.menu.widget.Widget
import com.syrivan.core.domain.model.singledatawidget.SingleDataWidget
import com.syrivan.core.ui.compose.composable.singledatawidget.SingleDataWidgetGrid
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties
import com.syrivan.core.ui.compose.screens.menu.widgets.banner.Banner
import com.syrivan.core.ui.compose.screens.menu.widgets.menuitem.RegularMenuItem
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.ResortWidget
import com.syrivan.core.ui.compose.screens.menu.widgets.webcams.WebcamsWidget
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.core.ui.compose.utils.fromResourceId
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.appfonts.AppFonts
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import com.google.gson.Gson
import java.io.File

/**
 * The list, dimensions, widgets, navigator and layout are public vars read at bind time, so
 * replacing them only affects rows bound afterwards.
 */
class MenuSkitudeAdapter(
    private var activity: AppCompatActivity,
    var menuList: ArrayList<MenuEntity>,
    var menuDimensions: MenuDimensions,
    var menuWidgets: MenuWidgets?,
    var menuNavigator: MenuNavigator,
    var homeLayout: HomeLayout
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * screen holds the view type chosen when the holder was created, and onBindViewHolder
     * dispatches on it rather than calling getItemViewType again.
     */
    class ComposeViewHolder(itemView: View, val screen: Int) : RecyclerView.ViewHolder(itemView) {
        var composeView: ComposeView = itemView.findViewById(R.id.compose_view)

        /**
         * Disposes the current composition so that a recycled holder does not keep composing the
         * previous entry's content before setContent is called again.
         */
        fun resetComposeView() {
            composeView.disposeComposition()
        }

        fun getItemView(): View {
            return itemView
        }
    }

    companion object {
        const val BANNER_VIEWHOLDER_TYPE = 200
        const val WEBCAMS_VIEWHOLDER_TYPE = 201
        const val WIDGET_VIEWHOLDER_TYPE = 202
        const val REGULAR_MENU_VIEWHOLDER_TYPE = 203
        const val SINGLE_DATA_WIDGET_VIEWHOLDER_TYPE = 204
    }

    /**
     * These values are captured once when the adapter is built, so screenWidth does not follow
     * later rotation or resizing.
     */
    private val context = activity.baseContext
    private val resources = context.resources
    private val screenWidth = resources.displayMetrics.widthPixels

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every type inflates the same layout, and only the stored screen value differs; any
        // unknown viewType is treated as a regular menu item.
        return when(viewType) {
            BANNER_VIEWHOLDER_TYPE -> {
                ComposeViewHolder(createComposeView(parent), BANNER_VIEWHOLDER_TYPE)
            }
            WEBCAMS_VIEWHOLDER_TYPE -> {
                ComposeViewHolder(createComposeView(parent), WEBCAMS_VIEWHOLDER_TYPE)
            }
            WIDGET_VIEWHOLDER_TYPE -> {
                ComposeViewHolder(createComposeView(parent), WIDGET_VIEWHOLDER_TYPE)
            }
            SINGLE_DATA_WIDGET_VIEWHOLDER_TYPE -> {
                ComposeViewHolder(createComposeView(parent), SINGLE_DATA_WIDGET_VIEWHOLDER_TYPE)
            }
            else -> {
                ComposeViewHolder(createComposeView(parent), REGULAR_MENU_VIEWHOLDER_TYPE)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val entity = menuList[position]
        when (holder) {
            is ComposeViewHolder -> {
                // Resetting happens before any render call, so a single data widget row stays
                // blank until its Firestore callback sets new content.
                holder.resetComposeView()

                when (holder.screen) {
                    BANNER_VIEWHOLDER_TYPE -> {
                        renderBanner(holder, entity)
                    }
                    WEBCAMS_VIEWHOLDER_TYPE -> {
                       // Webcam rows ignore the entity and require menuWidgets to be non-null; the
                       // !! in renderWebcamsWidget throws otherwise.
                       renderWebcamsWidget(holder)
                    }
                    WIDGET_VIEWHOLDER_TYPE -> {
                        renderWidget(holder, entity)
                    }
                    REGULAR_MENU_VIEWHOLDER_TYPE -> {
                        renderRegularMenu(holder, entity)
                    }
                    SINGLE_DATA_WIDGET_VIEWHOLDER_TYPE -> {
                        renderSingleDataWidget(holder, entity)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = menuList[position]

        // For example, "widget_resort_state" gives 202, while any name outside the four listed
        // here, including a missing one, gives 203.
        return when (item.internalName) {
            "banners" -> {
                BANNER_VIEWHOLDER_TYPE
            }
            "widget_webcams" -> {
                WEBCAMS_VIEWHOLDER_TYPE
            }
            "widget_resort_state" -> {
                WIDGET_VIEWHOLDER_TYPE
            }
            "single_data_widget" -> {
                SINGLE_DATA_WIDGET_VIEWHOLDER_TYPE
            }
            else -> {
                REGULAR_MENU_VIEWHOLDER_TYPE
            }
        }
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    private fun createComposeView(parent: ViewGroup): View {
        return createView(parent, R.layout.item_compose)
    }

    /**
     * attachToRoot is false because RecyclerView adds the returned view to the parent itself.
     */
    private fun createView(parent: ViewGroup, layoutId: Int): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        return layoutInflater.inflate(layoutId, parent, false)
    }

    private fun renderBanner(
        holder: ComposeViewHolder,
        menuItem: MenuEntity
    ) {
        holder.composeView.setContent {
            Banner(activity, menuItem, menuWidgets, menuDimensions, homeLayout)
        }
    }

    private fun renderWebcamsWidget(holder: ComposeViewHolder) {
        holder.composeView.setContent {
            WebcamsWidget(activity, menuWidgets!!.webcamList, homeLayout, menuDimensions)
        }
    }

    private fun renderWidget(
        holder: ComposeViewHolder,
        menuItem: MenuEntity
    ) {
        // A null title resolves to an empty title in getWidgetUiProperties.
        val widgetUiProperties = getWidgetUiProperties(null)
        holder.composeView.setContent {
            // The cast runs inside composition and expects dynamicData on resort-state rows to
            // hold Widget objects.
            val dynamicData = menuItem.dynamicData as List<Widget>
            ResortWidget(dynamicData, widgetUiProperties, activity, menuNavigator, menuDimensions, homeLayout)
        }
    }

    private fun renderRegularMenu(
        holder: ComposeViewHolder,
        menuItem: MenuEntity
    ) {
        // If a dynamic image exists, only the height is set and the width keeps the
        // RegularMenuItemDimensions default. Otherwise both values come from the entry's column
        // width.
        var itemDimensions = RegularMenuItemDimensions()
        // The locale suffix must be non-null, because the !! below throws otherwise. A null icon
        // becomes the empty string before the lookup.
        val locale = Utils.getHomeImagesLocaleSuffix(context)
        val icon = menuItem.icon ?: ""
        val file = tryGettingDynamicImage(icon, locale!!)

        if (file != null) {
            itemDimensions.height = menuDimensions.cellDimensions.cellHeightInPixels
        } else {
            itemDimensions = getMenuItemDimensions(menuItem)
        }

        holder.composeView.setContent {
            RegularMenuItem(
                menuItem,
                menuDimensions,
                itemDimensions
            ) {
                menuNavigator.openMenu(menuItem)
            }
        }
    }

    // Looks for an existing dynamic image, first by plain icon name, then with the locale suffix.
    private fun tryGettingDynamicImage(icon: String, locale: String): File? {
        // For example, icon "map" with locale "es" tries "map" first and then "map_es".
        val icons = listOf(
            icon,
            "${icon}_$locale"
        )

        var iconFound: String? = null
        var file: File? = null

        // The loop variable shadows the icon parameter. The first candidate whose file exists
        // stops the loop; a missing or nonexistent file clears iconFound.
        for (icon in icons) {
            iconFound = icon
            file = DynamicResources(context).getImage(icon)
            if (file == null || !file.exists()) {
                iconFound = null
            } else {
                break
            }
        }

        // The matching name is looked up again instead of returning the loop's file. When neither
        // candidate exists, the lookup uses an empty name.
        return DynamicResources(context).getImage(iconFound ?: "")
    }

    private fun getMenuItemDimensions(menuItem: MenuEntity): RegularMenuItemDimensions {
        // Width is clamped to columnNumber. For example, with 3 columns, cell width 100 and cell
        // padding 8, width 2 gives 100*2+16 = 216, width 5 or 3 gives the banner width, and width
        // 1 gives 100. A null width throws.
        var banneroriginalwidthInPixels = menuDimensions.cellDimensions.cellWidthInPixels
        val width = menuItem.width!!
        val finalColumns = if (width <= menuDimensions.columnNumber) width else menuDimensions.columnNumber
        banneroriginalwidthInPixels = if (finalColumns > 1) {
            val ismorethanOneRestlist = finalColumns >= menuDimensions.columnNumber
            if(!ismorethanOneRestlist){
                menuDimensions.cellDimensions.cellWidthInPixels * finalColumns +
                        menuDimensions.cellDimensions.cellGeneralPaddingInPixels * 2
            }else{
                menuDimensions.bannerDimensions.bannerWidthInPixels
            }
        } else {
            menuDimensions.cellDimensions.cellWidthInPixels
        }
        // This recomputes the shared cell width after this item's width has already been taken, so
        // the new value only affects later binds. For example, screen 1080, general padding 20, 3
        // columns and cell padding 8 give (1080-40-48)/3, that is 992/3.
        menuDimensions.cellDimensions.cellWidthInPixels =
            (screenWidth - (menuDimensions.generalPaddingInPixels * 2) -
                    (menuDimensions.columnNumber * 2 * menuDimensions.cellDimensions.cellGeneralPaddingInPixels)
                    ) / menuDimensions.columnNumber

        return RegularMenuItemDimensions(
            banneroriginalwidthInPixels,
            menuDimensions.cellDimensions.cellHeightInPixels
        )
    }

    private fun renderSingleDataWidget(holder: ComposeViewHolder, item: MenuEntity) {
        // The result arrives in a callback, and an empty string composes nothing, so the row stays
        // blank.
        FirestoreDb.getInstance().getSingleDataWidget(context) {
            if (it.isNotEmpty()) {
                val singleDataWidget = getSingleDataWidget(it)
                val widgetUiProperties = getWidgetUiProperties(singleDataWidget.title)
                val getSingleDataWidgetBackgroundColor = getSingleDataWidgetBackgroundColor()
                val widgetData = SingleDataWidgetMapper(context).toModelView(singleDataWidget)

                holder.composeView.apply {
                    // The composition is disposed when the lifecycle of the view tree is
                    // destroyed, in addition to the disposal done on every bind.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )

                    setContent {
                        SingleDataWidgetGrid(
                            modifier = Modifier.Companion.background(getSingleDataWidgetBackgroundColor),
                            uiProperties = widgetUiProperties,
                            data = widgetData,
                            { internalName ->
                                menuNavigator.openMenu(MenuEntity(internalName = internalName))
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The JSON is parsed with Gson into SingleDataWidgetJson, then mapped to the domain model; the
     * caller maps it again with toModelView for display.
     */
    private fun getSingleDataWidget(json: String): SingleDataWidget {
        val widget: SingleDataWidgetJson = Gson().fromJson(json, SingleDataWidgetJson::class.java)
        val mapper = SingleDataWidgetMapper(context)

        return mapper.toModel(widget)
    }

    /**
     * Fonts and colors come from the AppFonts and AppColors instances each time this runs, so
     * every widget reads the current values.
     */
    private fun getWidgetUiProperties(title: String?): WidgetUiProperties {
        val color = AppColors.getInstance(context)

        return WidgetUiProperties(
            titleFontFamily = ThemeFontFamily.getCustomFontFamily(
                name = AppFonts.getInstance(context).home_font,
                context = context
            ),
            titleFontSize = AppFonts.getInstance(context).widgetTitleFontSize,
            cornerRadius = run {
                // The radius is truncated to an Int and looked up as a dimen named "_<n>sdp". For
                // example, 12.5 looks up "_12sdp", and a missing resource gives a radius of 0.
                val radius = homeLayout.homeWidgetCornerRadius
                val resources = activity.resources.getIdentifier(
                    "_${radius.toInt()}sdp",
                    "dimen",
                    context.packageName
                )
                if (resources != 0) {
                    context.resources.getDimension(resources)
                } else {
                    0f
                }
            },
            title = if(title != null) {
                // The title is treated as a string resource name. An unknown name gives id 0, and
                // the title is then empty.
                val titleId = context.resources.getIdentifier(title, "string", context.packageName)
                if (titleId != 0) context.getString(titleId) else ""
            } else {
                ""
            },
            textColor = Color.fromResourceId(color.home_widget_text_color),
            descriptiveTextColor = Color.fromResourceId(color.home_widget_descriptive_text_color),
            borderColor = Color.fromResourceId(color.home_widget_border_color),
            accentColor = Color.fromResourceId(color.home_widget_accent_color),
            backgroundColor = Color.fromResourceId(color.home_widget_background_color)
        )
    }

    /**
     * This is the same color as WidgetUiProperties.backgroundColor, applied here through the
     * grid's Modifier.
     */
    private fun getSingleDataWidgetBackgroundColor(): Color {
        val color = AppColors.getInstance(context)
        return Color.fromResourceId(color.home_widget_background_color)
    }
}
