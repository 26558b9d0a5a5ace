/*
 * Shows a home-menu banner carousel. Banner chooses the banner items, and BannerContent lays them
 * out in a rounded card that holds a horizontal pager with a page indicator. The items come from a
 * database lookup keyed by the menu entry's JSON config when that config is present, and from the
 * widgets' list otherwise. SetTimer is composed with the pager state and a 7000 ms period only
 * while Globalvariables.stopWidgetTimer() returns false, and tapping the card calls
 * stopWidgetTimer(true). Tapping an image opens its URL either as a deep link or in a web view
 * activity.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.banner

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.banner.BannerConfiguration
import com.syrivan.core.domain.model.menu.banner.BannerItem
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.menu.widget.MenuWidgets
import com.syrivan.core.ui.compose.screens.menu.utils.PagerIndicator
import com.syrivan.core.ui.compose.screens.menu.widgets.SetTimer
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.helper.SharedPreferencesHelper
import com.syrivan.skitudelibrary.webviews.WebviewGeneralActivity
import com.google.gson.Gson
import java.util.ArrayList

@Composable
fun Banner(
    activity: AppCompatActivity,
    menuItem: MenuEntity,
    widgets: MenuWidgets?,
    menuDimensions: MenuDimensions,
    homeLayout: HomeLayout
) {
    val context = LocalContext.current
    val banners = getBanners(menuItem, context, widgets)
    BannerContent(banners, activity, menuDimensions, homeLayout)
}

/**
 * A non-empty configJson takes precedence over the widgets. If the widgets or their bannersList
 * are null, the result is an empty list.
 */
private fun getBanners(menuItem: MenuEntity, context: Context, menuWidgets: MenuWidgets?): List<BannerItem> {
    return if (!menuItem.configJson.isNullOrEmpty()) {
        getSubmenuBanner(context, menuItem)
    } else {
        menuWidgets?.bannersList ?: emptyList()
    }
}

fun getSubmenuBanner(context: Context, item: MenuEntity): ArrayList<BannerItem> {
    val bannersList = ArrayList<BannerItem>()
    val gson = Gson()
    // Removes one leading "[" and one trailing "]" so that a bracketed config such as "[{...}]"
    // becomes "{...}" and can be parsed into a single BannerConfiguration object.
    val json = item.configJson?.removePrefix("[")?.removeSuffix("]")
    val bannerConfig = gson.fromJson(json, BannerConfiguration::class.java)
    // The lookup key is chosen in this order: a non-empty value, then a non-empty reference, then
    // a key built from the resort and season.
    val reference = when {
        !bannerConfig?.value.isNullOrEmpty() -> bannerConfig?.value
        !bannerConfig?.reference.isNullOrEmpty() -> bannerConfig?.reference
        else -> getBannerReference(context)
    }
    bannersList.addAll(DBManagerAppData.getBanners(context, reference))
    return bannersList
}

/**
 * For example, resort id 12 gives "profile_12_summer" when CorePreferences.isSummer is true, and
 * "profile_12" otherwise.
 */
private fun getBannerReference(context: Context) = "profile_${Globalvariables.getIdResort(context)}"
    .let { reference -> if (CorePreferences.isSummer(context)) "${reference}_summer" else reference }

@Composable
private fun BannerContent(banners: List<BannerItem>, activity: AppCompatActivity, dimensions: MenuDimensions, layout: HomeLayout) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The page count is read from banners.size, so there is one pager page per banner.
    val pagerState = rememberPagerState { banners.size }
    // The flag is checked on every recomposition. Once it returns true, SetTimer is no longer
    // composed.
    if (!Globalvariables.stopWidgetTimer())
        SetTimer(pagerState, banners.size, 7000L)
    // MenuDimensions holds pixel values, and they are converted to dp through the current density
    // so that the padding and height keep their pixel size on any screen.
    val modifier = Modifier
        .padding(horizontal = with(density) { dimensions.horizontalBannerPaddingInPixels.toDp() }, vertical = with(density) { dimensions.verticalBannerPaddingInPixels.toDp() })
        .height(with(density) { dimensions.bannerDimensions.bannerHeightInPixels.toDp() })
    // The remembered interaction source, together with a null indication, means a tap on the card
    // shows no ripple and only calls stopWidgetTimer(true).
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null) { Globalvariables.stopWidgetTimer(true) },
        shape = RoundedCornerShape(layout.homeWidgetCornerRadius.dp)
    ) {
        // Both children share the box, so BottomCenter alignment puts the indicator over the
        // bottom edge of the pager.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            HorizontalPagerContent(banners, pagerState, context, activity)
            PagerIndicator(banners.size, pagerState, activity)
        }
    }
}

/**
 * Each page index maps directly to banners[page], which works because the pager's page count
 * equals the list size.
 */
@Composable
private fun HorizontalPagerContent(banners: List<BannerItem>, state: PagerState, context: Context, activity: AppCompatActivity) =
    HorizontalPager(state, Modifier.fillMaxSize()) { page -> BannerItemComposable(banners[page], context, activity) }

@Composable
fun BannerItemComposable(bannerItem: BannerItem, context: Context, activity: AppCompatActivity) {
    Image(
        painter = rememberAsyncImagePainter(bannerItem.image), contentDescription = null, modifier = Modifier
            .fillMaxSize()
            .clickable {
                // Nothing happens when the URL is null or empty.
                val url = bannerItem.url
                if (!TextUtils.isEmpty(url)) {
                    if (url?.startsWith(SharedPreferencesHelper.getInstance(activity).getString("url_scheme", "") + "://") == true) {
                        Utils.openMainActivityDeepLink(url, activity)
                    } else {
                        // Any other URL opens in WebviewGeneralActivity. The URL is passed under
                        // both "url" and "thirdDimension", and the resort name is used as the
                        // title.
                        val intent = Intent(context, WebviewGeneralActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("title", Globalvariables.getResortName())
                        intent.putExtra("screenName", "external_banner")
                        intent.putExtra("openInAppFirstTime", true)
                        intent.putExtra("thirdDimension", url)
                        // FLAG_ACTIVITY_NEW_TASK allows the activity to be started from a context
                        // that is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        IntentUtils(context).startExplicitIntent(intent)
                    }
                }
            }, contentScale = ContentScale.Crop
    )
}
