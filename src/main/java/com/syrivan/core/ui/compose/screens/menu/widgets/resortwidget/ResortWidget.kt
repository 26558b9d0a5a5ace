/*
 * Draws a fixed-height rounded card that pages horizontally through the widgets, with one
 * ResortWidgetItem per page and a dot indicator when there is more than one. One pager state is
 * shared by the pager, the auto-advance timer and the indicator, so all three follow the same
 * current page. The corner radius comes from a dimension resource chosen by the layout's value,
 * and the same radius is used for both the clip and the border.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.menu.widget.Widget
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties
import com.syrivan.core.ui.compose.screens.menu.utils.PagerIndicator
import com.syrivan.core.ui.compose.screens.menu.widgets.SetTimer
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator

@Composable
fun ResortWidget(
    widgetData: List<Widget>,
    widgetUiProperties: WidgetUiProperties,
    activity: AppCompatActivity,
    menuNavigator: MenuNavigator,
    menuDimensions: MenuDimensions,
    homeLayout: HomeLayout,
    modifier: Modifier = Modifier
) {

    // The page count is read through a lambda from widgetData.size, so an empty list gives zero
    // pages and widgetData[page] is only indexed for pages that exist.
    val pagerState = rememberPagerState(pageCount = { widgetData.size })

    // Auto-advance the pages unless widget timers are stopped
    if (!Globalvariables.stopWidgetTimer()) {
        // The timer gets the same pager state the indicator reads, so each automatic step every
        // 4000 ms also moves the dots.
        SetTimer(
            pagerState = pagerState,
            numItems = widgetData.size,
            delayMillis = 4000L
        )
    }

    val density = LocalDensity.current
    val backgroundInteractionSource = remember { MutableInteractionSource() }

    // The padding comes before clip and background, so the gap stays outside the coloured, rounded
    // card. Both colours are unwrapped with !!, so they must be set before this is composed.
    Column(
        modifier = modifier
            .height(166.dp)
            .padding(
                horizontal = with(density) {
                    // MenuDimensions stores the padding in pixels, so it is converted through the
                    // current density; for example, 30 px at density 3 becomes 10 dp.
                    menuDimensions.horizontalBannerPaddingInPixels.toDp()
                }, vertical = with(density) { menuDimensions.verticalBannerPaddingInPixels.toDp() }
            )
            .clip(RoundedCornerShape(getCornerRadius(activity, homeLayout)))
            .background(widgetUiProperties.backgroundColor!!)
            .border(
                width = 1.dp, color = widgetUiProperties.borderColor!!,
                shape = RoundedCornerShape(getCornerRadius(activity, homeLayout))
            )
            .clickable(
                interactionSource = backgroundInteractionSource, indication = null, onClick = {})
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the pager all the height of the 166 dp card that the indicator below
        // does not use.
        Box(modifier = Modifier.weight(1f),contentAlignment = Alignment.TopStart) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                ResortWidgetItem(
                    widget = widgetData[page],
                    widgetUiProperties = widgetUiProperties,
                    activity = activity,
                    menuNavigator = menuNavigator,
                    homeLayout = homeLayout
                )
            }
        }
        // A single widget gets no indicator.
        if (widgetData.size > 1) {
            PagerIndicator(
                pageCount = widgetData.size,
                pagerState = pagerState,
                activity = activity
            )
        }
    }
}

// Corner radius in pixels, read from the "_<n>sdp" dimension resource
private fun getCornerRadius(activity: AppCompatActivity, homeLayout: HomeLayout): Float {
    // toInt truncates the configured radius, so 12.7 looks up "_12sdp".
    return homeLayout.homeWidgetCornerRadius.toInt().let { sdpValue ->
        val resId = activity.resources.getIdentifier(
            "_${sdpValue}sdp",
            "dimen",
            activity.packageName
        )
        // getIdentifier returns 0 when no such resource exists, which falls back to 0f and gives
        // square corners. getDimension returns pixels, which matches RoundedCornerShape's Float
        // overload.
        if (resId > 0) {
            activity.resources.getDimension(resId)
        } else {
            0f
        }
    }
}
