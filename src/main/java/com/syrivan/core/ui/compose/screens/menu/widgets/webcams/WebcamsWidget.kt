/*
 * Shows a list of webcams as a swipeable banner card on the menu screen, sized from pixel
 * measurements converted to dp at the current screen density. WebcamsWidget creates one pager
 * state and shares it with the pager and the page indicator, so the indicator follows whichever
 * webcam is on screen. HorizontalPagerContent draws one WebcamItem per page, indexing the list by
 * page number.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.webcams

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.ui.compose.screens.menu.utils.PagerIndicator
import com.syrivan.skitudelibrary.webcams.model.WebcamItem

@Composable
fun WebcamsWidget(
    activity: AppCompatActivity,
    webcamArray: List<WebcamItem>,
    homeLayout: HomeLayout,
    menuDimensions: MenuDimensions
) {

    // The page count is the list size, so an empty list gives a pager with no pages and nothing to
    // index.
    val state = rememberPagerState { webcamArray.size }

    val localDensity = LocalDensity.current

    // Height comes from width times aspect ratio, truncated to whole pixels before conversion;
    // e.g. 1080 px × 0.5 = 540 px, which is 180 dp at density 3.0. The corner radius is used as dp
    // directly, without pixel conversion.
    Card(
        modifier = Modifier.padding(
            horizontal = localDensity.pixelsToDp(menuDimensions.horizontalBannerPaddingInPixels),
            vertical = localDensity.pixelsToDp(menuDimensions.verticalBannerPaddingInPixels)
        ).height(
            // Banner height follows the configured aspect ratio of the banner width
            localDensity.pixelsToDp(
                (menuDimensions.bannerDimensions
                    .bannerWidthInPixels * homeLayout.bannerHeightAspectRatio).toInt()
            )
        ),
        shape = RoundedCornerShape(
            Dp(
                homeLayout.homeWidgetCornerRadius.toFloat()
            )
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = null
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {

            // BottomCenter alignment places the indicator, drawn after the pager, over the bottom
            // edge of the webcam image.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {

                HorizontalPagerContent(
                    webcamArray = webcamArray,
                    state = state,
                    activity = activity,
                    homeLayout = homeLayout,
                    menuDimensions = menuDimensions
                )

                // This shares the pager's state, so a swipe moves the highlighted dot; pageCount
                // must match the count given to rememberPagerState.
                PagerIndicator(
                    pageCount = webcamArray.size,
                    pagerState = state,
                    activity = activity
                )

            }

        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun HorizontalPagerContent(
    webcamArray: List<WebcamItem>,
    state: PagerState,
    activity: AppCompatActivity,
    homeLayout: HomeLayout,
    menuDimensions: MenuDimensions
) {
    // Pages run from 0 to size minus one, so webcamArray[page] stays within the list's bounds.
    HorizontalPager(
        state = state,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        WebcamItem(
            webcamItem = webcamArray[page],
            activity = activity,
            homeLayout = homeLayout,
            menuDimensions = menuDimensions,
            page = page
        )
    }
}

/** Pixels to dp at this density; e.g. 48 px at density 3.0 gives 16 dp. */
private fun Density.pixelsToDp(pixels: Int): Dp = pixels.toDp()
