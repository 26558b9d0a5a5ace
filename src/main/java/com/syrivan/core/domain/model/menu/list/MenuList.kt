/*
 * Lays out the home menu as a pull-to-refresh grid whose column count, paddings, cell and banner
 * sizes come from the remote home layout, measured against the screen width in pixels. MenuList
 * computes those dimensions once per change of context, widgets or layout, then picks by each
 * entry's internal name whether it fills a whole row as a widget or spans its own width in columns
 * as a regular item. Regular items size themselves from the shared dimensions, unless a downloaded
 * icon exists for them. The single data widget loads its JSON from Firestore, maps it to a model,
 * and draws nothing until that text arrives.
 */
package com.syrivan.core.domain.model.menu.list

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import com.syrivan.core.data.singledatawidget.mappers.SingleDataWidgetMapper
import com.syrivan.core.domain.json.singledatawidget.SingleDataWidgetJson
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.dimensions.MenuBannerDimensions
import com.syrivan.core.domain.model.menu.dimensions.MenuCellDimensions
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.menu.dimensions.MenuTextDimensions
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
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.appfonts.AppFonts
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each entry is drawn by internal name: the four widget names always take a full row, and any
 * other name is a regular menu item sized by its width in columns.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MenuList(
    menuList: List<MenuEntity>,
    widgets: MenuWidgets?,
    menuNavigator: MenuNavigator,
    homeLayout: HomeLayout,
    activity: AppCompatActivity,
    context: Context,
    pullToRefresh: () -> Unit
) {
    // Drives the spinner only; it is not tied to when the reload passed in through pullToRefresh
    // actually finishes.
    var isRefreshing by remember { mutableStateOf(false) }
    // Compose calls onRefresh when the user pulls far enough; the handler runs on the main thread
    // so it can change the state read during composition.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = {
        CoroutineScope(Dispatchers.Main).launch {
            // The reload starts before the spinner is shown, and the spinner then stays visible
            // for a fixed time rather than until the reload ends.
            pullToRefresh()
            isRefreshing = true
            // Two thousand milliseconds, after which the indicator hides whatever state the reload
            // is in.
            delay(2000)
            isRefreshing = false
        }
    })

    // This is remembered with context, widgets and homeLayout as keys, so it is recomputed
    // whenever any of them changes.
    val menuDimensions = remember(context, widgets, homeLayout) { calculateMenuDimensions(context, widgets, homeLayout) }

    // The pull modifier on this Box receives the drag from the scrolling grid inside it; TopStart
    // keeps the grid anchored at the top left corner.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The layout values are in screen pixels, so this density turns them into dp for the
        // grid's padding and spacing.
        val density = LocalDensity.current

        // An empty list draws no grid at all; only the refresh indicator below is composed.
        if (menuList.isNotEmpty()) {
            // One pixel value, the general padding, serves as the outer content padding and as the
            // gap between both rows and columns.
            LazyVerticalGrid(
                columns = GridCells.Fixed(menuDimensions.columnNumber),
                contentPadding = PaddingValues(
                    with(density) { menuDimensions.generalPaddingInPixels.toDp() }
                ),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(
                    with(density) { menuDimensions.generalPaddingInPixels.toDp() }
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    with(density) { menuDimensions.generalPaddingInPixels.toDp() }
                )
            ) {
                // The key is the index itself, so when the list changes, items are matched by
                // their position rather than by their identity.
                items(
                    count = menuList.size,
                    key = { it },
                    span = { index ->
                        val menuItem = menuList[index]
                        when (menuItem.internalName) {
                            "widget_resort_state",
                            "banners",
                            "widget_webcams",
                            "single_data_widget" -> GridItemSpan(menuDimensions.columnNumber)
                            else -> {
                                // Width is a count of columns, not pixels.
                                val widthItem = menuItem.width!!
                                // A width wider than the grid is clamped to a full row. With 3
                                // columns, width 2 spans 2 and width 5 spans 3.
                                if (widthItem <= menuDimensions.columnNumber) {
                                    GridItemSpan(widthItem)
                                } else {
                                    GridItemSpan(menuDimensions.columnNumber)
                                }
                            }
                        }
                    }
                ) { index ->
                    if (index < menuList.size) {
                        // The item is read again here because the span lambda and the content
                        // lambda are called separately by the grid.
                        val menuItem = menuList[index]
                        // These names must match those in the span lambda, or a widget gets a
                        // regular item's span.
                        when (menuItem.internalName) {
                            "widget_resort_state" -> ResortWidget(
                                widgetData = menuItem.dynamicData as List<Widget>,
                                widgetUiProperties = getWidgetUiProperties(null, context, homeLayout),
                                activity = activity,
                                menuNavigator = menuNavigator,
                                menuDimensions = menuDimensions,
                                homeLayout = homeLayout
                            )
                            "banners" -> Banner(
                                activity = activity,
                                menuItem = menuItem,
                                widgets = widgets,
                                menuDimensions = menuDimensions,
                                homeLayout = homeLayout
                            )
                            "widget_webcams" -> WebcamsWidget(
                                activity = activity,
                                webcamArray = widgets!!.webcamList,
                                homeLayout = homeLayout,
                                menuDimensions = menuDimensions
                            )
                            "single_data_widget" -> {
                                // Receives no menu entry, because it fetches its own data.
                                RenderSingleDataWidget(
                                    context, homeLayout, menuNavigator
                                )
                            }
                            else -> RenderRegularMenu(
                                menuItem = menuItem,
                                menuDimensions = menuDimensions,
                                navigator = menuNavigator,
                                context = context
                            )
                        }
                    }
                }
            }
        }

        // Declared after the grid so it draws on top of it, centred at the top of the Box.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Works only in screen pixels, truncating each product to Int. Example with a 1080 px screen, 3
 * columns, general ratio 0.02 and cell ratio 0.01: general padding 21, cell padding 10, cell width
 * (1080 - 42 - 60) / 3 = 326.
 */
private fun calculateMenuDimensions(context: Context, menuWidgets: MenuWidgets?, homeLayout: HomeLayout): MenuDimensions {
    // Uses the screen width, not the width of the composable, so the layout assumes the grid fills
    // the display.
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels

    // Remote computed variables
    val columnNumber: Int = if (homeLayout.homeColumnsNumber > 0) { homeLayout.homeColumnsNumber} else { 1 }
    // The ratios are fractions of the screen width, except the cell height ratio, which applies to
    // the cell width.
    val homeGeneralPaddingAspectRatio = homeLayout.homeGeneralPaddingAspectRatio
    val homeCellGeneralPaddingAspectRatio = homeLayout.homeCellGeneralPaddingAspectRatio
    val homeWidgetPaddingHorizontalAspectRatio = homeLayout.homeWidgetPaddingHorizontalAspectRatio
    val homeCellHeightAspectRatio = homeLayout.homeCellHeightAspectRatio

    // Computed variables
    val generalPaddingInPixels = (screenWidth * homeGeneralPaddingAspectRatio).toInt()
    // Each cell gets this padding on both of its sides, hence the factor of two per column in
    // cellPaddingSum.
    val cellGeneralPaddingInPixels = (screenWidth * homeCellGeneralPaddingAspectRatio).toInt()

    val paddingSum = generalPaddingInPixels * 2
    // With cell padding 10 and 3 columns this is 10 * 3 * 2 = 60.
    val cellPaddingSum =  cellGeneralPaddingInPixels * columnNumber * 2
    // Integer division drops the remainder, so the cells together can be a few pixels narrower
    // than the space left.
    val cellWidthInPixels = (screenWidth - paddingSum - cellPaddingSum) / columnNumber
    // Same formula as widgetPaddingHorizontalInPixels; the two values are always equal.
    val horiPadding = (screenWidth * homeWidgetPaddingHorizontalAspectRatio).toInt()
    // With ratio 1.0 and cell width 326 the cell is square at 326 px.
    val cellHeightInPixels = (cellWidthInPixels * homeCellHeightAspectRatio).toInt()

    val widgetPaddingHorizontalInPixels = (screenWidth * homeWidgetPaddingHorizontalAspectRatio).toInt()
    // This is the layout's default, and the first banner's own size replaces it when present.
    var bannerHeightAspectRatio = homeLayout.bannerHeightAspectRatio

    menuWidgets?.let {
        // Only the first banner is read, so every banner shares its proportion.
        if (!it.bannersList.isNullOrEmpty()) {
            val firstBanner = it.bannersList[0]
            if (!firstBanner.height.isNullOrEmpty() && !firstBanner.width.isNullOrEmpty()) {
                // Height over width, for example "400" and "1200" give 0.333. Both must be
                // non-empty and parse as numbers.
                bannerHeightAspectRatio = firstBanner.height!!.toDouble() / (firstBanner.width!!.toDouble())
            }
        }
    }
    val globalPad = widgetPaddingHorizontalInPixels * 2
    // With widget padding 32, general padding 21 and cell padding 10 on a 1080 px screen: 1080 -
    // 64 - 42 - 20 = 954.
    val bannerWidthInPixels = screenWidth - globalPad - paddingSum - (cellGeneralPaddingInPixels * 2)
    // 954 * 0.333 truncates to 318.
    val bannerHeightInPixels = (bannerWidthInPixels * bannerHeightAspectRatio).toInt()
    // Truncated before halving, so a ratio of 0.04 on 1080 px gives 43 / 2 = 21.
    val widgetPaddingVerticalInPixels = (homeLayout.homeWidgetPaddingVerticalAspectRatio * screenWidth).toInt() / 2

    return MenuDimensions(
        columnNumber = columnNumber,
        generalPaddingAspectRatio = homeGeneralPaddingAspectRatio,
        generalPaddingInPixels = generalPaddingInPixels,
        horizontalPaddingInPixels = widgetPaddingHorizontalInPixels,
        horizontalBannerPaddingInPixels = horiPadding,
        verticalBannerPaddingInPixels = widgetPaddingVerticalInPixels,
        cellDimensions = MenuCellDimensions(
            homeCellHeightAspectRatio,
            homeCellGeneralPaddingAspectRatio,
            cellGeneralPaddingInPixels,
            cellWidthInPixels = cellWidthInPixels,
            cellHeightInPixels = cellHeightInPixels
        ),
        textDimensions = MenuTextDimensions(
            homeLayout.homeCellTextHeightRelation,
            homeLayout.homeCellTextBottomMarginRelation,
            homeLayout.homeCellTextLateralMarginRelation
        ),
        bannerDimensions = MenuBannerDimensions(
            bannerWidthInPixels,
            bannerHeightInPixels,
            bannerHeightAspectRatio
        )
    )
}

/**
 * Clamps the item's width in columns to the grid, then picks a pixel width. With 3 columns, cell
 * 326 and cell padding 10: width 1 gives 326, width 2 gives 326 * 2 + 20 = 672, and width 3 or
 * more gives the banner width, 954.
 */
private fun calculateItemDimensions(
    menuItem: MenuEntity,
    menuDimensions: MenuDimensions,
    context: Context
): RegularMenuItemDimensions {
    // Also the result for widths of one column or less, including zero or negative values.
    val cellWidthInPixels= menuDimensions.cellDimensions.cellWidthInPixels
    val widthItem = menuItem.width!!
    val columnsSize = if (widthItem <= menuDimensions.columnNumber) { widthItem } else { menuDimensions.columnNumber }
    val width = if (columnsSize > 1) {
        if (columnsSize >= menuDimensions.columnNumber) {
            // A full-row item takes the banner width so that it lines up with the banners above
            // and below it.
            menuDimensions.bannerDimensions.bannerWidthInPixels
        } else {
            (menuDimensions.cellDimensions.cellWidthInPixels * columnsSize +
                    menuDimensions.cellDimensions.cellGeneralPaddingInPixels*2)
        }
    } else {
        // Single-column items take the plain cell width without any cell padding added.
        cellWidthInPixels
    }
    return RegularMenuItemDimensions(
        width = width,
        height = menuDimensions.cellDimensions.cellHeightInPixels
    )
}

/**
 * Fetches the widget JSON once when it first enters composition; the callback writes the state,
 * which recomposes this function with the data.
 */
@Composable
fun RenderSingleDataWidget(context: Context, homeLayout: HomeLayout, menuNavigator: MenuNavigator) {
    var json by remember { mutableStateOf<String?>(null) }

    // The Unit key means the fetch does not repeat on recomposition, only if the composable leaves
    // and re-enters the grid.
    LaunchedEffect(Unit) {
        FirestoreDb.getInstance().getSingleDataWidget(context) {
            json = it
        }
    }

    // Null and empty results both render nothing, so a missing widget takes no visible space
    // beyond its grid slot.
    if (json.isNullOrEmpty()) return
    val singleDataJsonString = json
    // Parsing and mapping run again on every recomposition, not only when the JSON changes.
    val singleDataWidget = getSingleDataWidget(singleDataJsonString!!, context)
    // The widget title is passed on as a resource name and resolved there.
    val uiProperties = getWidgetUiProperties(singleDataWidget.title, context, homeLayout)
    val backgroundColor = getSingleDataWidgetBackgroundColor(context)

    // The background is drawn on the whole grid through the modifier, on top of the card color
    // inside the UI properties.
    SingleDataWidgetGrid(
        modifier = Modifier.background(backgroundColor),
        uiProperties = uiProperties,
        data = SingleDataWidgetMapper(context).toModelView(singleDataWidget),
        onSingleDataItemClick = { internalName -> menuNavigator.openMenu(menuItem = MenuEntity(internalName = internalName))}
    )

}

/**
 * Builds the shared styling of the home widgets from the app's font and color settings, plus a
 * corner radius read from a dimension resource.
 */
internal fun getWidgetUiProperties(
    title: String?,
    context: Context,
    homeLayout: HomeLayout,
): WidgetUiProperties {

    // The font name from the app settings is turned into a Compose FontFamily; a title size comes
    // from the same settings.
    val homeFont = AppFonts.getInstance(context).getHome_font()
    val fontFamily: FontFamily = ThemeFontFamily.getCustomFontFamily(homeFont, context)
    val textSize = AppFonts.getInstance(context).getWidgetTitleFontSize()
    // The fraction is dropped, so a radius of 8.7 looks up the same resource as 8.
    val cornerRadiusSize = homeLayout.homeWidgetCornerRadius.toInt()

    // getIdentifier returns 0 when no resource of that name exists, for example "_8sdp" for a
    // radius of 8; the corners are then square.
    val cornerRadiusId = context.resources.getIdentifier("_${cornerRadiusSize}sdp", "dimen", context.packageName)
    val cornerRadius = if (cornerRadiusId != 0) context.resources.getDimension(cornerRadiusId) else 0.0f

    // The title is a string resource name, not display text. A null title, or one that names no
    // resource, yields an empty title.
    val res = title?.let { context.resources.getIdentifier(title, "string", context.packageName) }?.takeIf { it != 0 }
    // An empty string rather than null, so a widget without a title still gets a title value.
    val titleText = res?.let { context.getString(it) } ?: ""
    // Define your color properties
    val textColorResourceId = AppColors.getInstance(context).getHome_widget_text_color()
    // Each getter returns a color resource id that fromResourceId turns into a Compose Color.
    val descriptiveTextColorResourceId = AppColors.getInstance(context).getHome_widget_descriptive_text_color()
    // Despite the variable name, this is the border color and is passed as borderColor.
    val accentColorResourceId = AppColors.getInstance(context).getHome_widget_border_color()
    // Despite the variable name, this is the widget accent color and is passed as accentColor.
    val cardUsableMessageColorResourceId = AppColors.getInstance(context).getHome_widget_accent_color()
    val cardBackgroundColorResourceId = AppColors.getInstance(context).getHome_widget_background_color()

    val textColor = Color.fromResourceId(textColorResourceId)
    val descriptiveTextColor = Color.fromResourceId(descriptiveTextColorResourceId)
    val accentColor = Color.fromResourceId(accentColorResourceId)
    val cardUsableMessageColor = Color.fromResourceId(cardUsableMessageColorResourceId)
    val cardBackgroundColor = Color.fromResourceId(cardBackgroundColorResourceId)

    return WidgetUiProperties(
        titleFontFamily = fontFamily,
        titleFontSize = textSize,
        cornerRadius = cornerRadius,
        textColor = textColor,
        descriptiveTextColor = descriptiveTextColor,
        borderColor = accentColor,
        accentColor = cardUsableMessageColor,
        backgroundColor = cardBackgroundColor,
        title = titleText
    )
}

/**
 * Gson throws on malformed JSON, and nothing here catches it, so a bad payload fails during
 * composition.
 */
private fun getSingleDataWidget(json: String, context: Context): SingleDataWidget {
    val singleDataWidgetJson = Gson().fromJson(json, SingleDataWidgetJson::class.java)
    return SingleDataWidgetMapper(context).toModel(singleDataWidgetJson)
}

/**
 * Resolves to the same color as backgroundColor in getWidgetUiProperties.
 */
private fun getSingleDataWidgetBackgroundColor(
    context: Context
): Color {
    // Define your color properties
    val cardUsableMessageColorResourceId = AppColors.getInstance(context).getHome_widget_background_color()
    return Color.fromResourceId(cardUsableMessageColorResourceId)
}

@Composable
internal fun RenderRegularMenu(
    menuItem: MenuEntity,
    menuDimensions: MenuDimensions,
    navigator: MenuNavigator,
    context: Context
) {
    // A var, because the branch below may replace it with newly computed dimensions.
    var menuItemDimension = RegularMenuItemDimensions()
    // The suffix selects a per-language variant of the downloaded icon.
    val localeSuffix = Utils.getHomeImagesLocaleSuffix(context)

    val icon: String = menuItem.icon ?: ""
    // When a downloaded icon exists, only the height is set and the width keeps its default;
    // otherwise both come from the item's column width.
    if (tryGettingDynamicImage(icon, localeSuffix, context) != null) {
        menuItemDimension.height = menuDimensions.cellDimensions.cellHeightInPixels
    } else {
        // This call also rewrites the cell width stored in the shared menuDimensions.
        menuItemDimension = getMenuItemDimensions(menuItem, menuDimensions, context)
    }
    RegularMenuItem(
        menuItem = menuItem,
        menuDimensions = menuDimensions,
        itemDimensions = menuItemDimension,
        onClick = { navigator.openMenu(menuItem)}
    )
}

/**
 * Tries the plain name first, then the name with the locale suffix, for example "map" then
 * "map_es", and returns the first one that exists on disk.
 */
private fun tryGettingDynamicImage(iconToBeFound: String, locale: String, context: Context): File? {
    val iconBasedInNames = listOf(iconToBeFound,
        "${iconToBeFound}_${locale}"
    )
    for (icon in iconBasedInNames) {
        val image: File? = DynamicResources(context).getImage(icon)
        // getImage may return a path to a file that is not there, hence the check for existence.
        if (image != null && image.exists()) {
            return DynamicResources(context).getImage(icon)
        }
    }
    return DynamicResources(context).getImage("")
}

/**
 * Computes the same width in pixels as calculateItemDimensions and then writes into the shared
 * cell dimensions.
 */
private fun getMenuItemDimensions(
    menuItem: MenuEntity,
    menuDimensions: MenuDimensions,
    context: Context
): RegularMenuItemDimensions {
    // Screen width, as in calculateMenuDimensions, so that the formula below matches the one used
    // there.
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val cellWidthInPixels= menuDimensions.cellDimensions.cellWidthInPixels

    val widthItem = menuItem.width!!
    val columnsSize = if (widthItem <= menuDimensions.columnNumber) { widthItem } else { menuDimensions.columnNumber }
    // With 3 columns, cell 326 and cell padding 10, width 2 gives 672 and a full row gives the
    // banner width.
    val width = if (columnsSize > 1) {
        if (columnsSize >= menuDimensions.columnNumber) {
            menuDimensions.bannerDimensions.bannerWidthInPixels
        } else {
            (menuDimensions.cellDimensions.cellWidthInPixels * columnsSize +
                    menuDimensions.cellDimensions.cellGeneralPaddingInPixels*2)
        }
    } else {
        cellWidthInPixels
    }
    menuDimensions.cellDimensions.cellWidthInPixels =
        (screenWidth - (menuDimensions.generalPaddingInPixels * 2) -
                    (menuDimensions.columnNumber * 2 *
                            menuDimensions.cellDimensions.cellGeneralPaddingInPixels)) / (menuDimensions.columnNumber)
    // Height is always the shared cell height, whatever the item's width in columns.
    return RegularMenuItemDimensions(
        width = width,
        height = menuDimensions.cellDimensions.cellHeightInPixels
    )
}
