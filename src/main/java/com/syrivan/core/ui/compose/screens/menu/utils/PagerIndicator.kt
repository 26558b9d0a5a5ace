/*
 * Draws a row of circular page dots centred at the bottom of the full width for a pager with more
 * than one page. With four pages or fewer, every page gets an equal 10dp dot. With more, only a
 * window of up to five dots around PagerState.currentPage is drawn, and the dots shrink with
 * distance from it. The current dot uses the accent colour and the others the inactive colour,
 * both read from AppColors for the given activity.
 */
package com.syrivan.core.ui.compose.screens.menu.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrivan.skitudelibrary.appcolors.AppColors

@Composable
fun PagerIndicator(pageCount: Int, pagerState: PagerState, activity: AppCompatActivity) {

    // Zero or one page draws nothing at all.
    if (pageCount > 1) {
        Box(modifier = Modifier.fillMaxWidth()) {

            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                val currentPage = pagerState.currentPage

                // Example: pageCount 3 with currentPage 1 draws three 10dp dots, and only the
                // middle one uses the accent colour.
                if (pageCount <= 4) {
                    for (i in 0 until pageCount) {


                        val color = if (currentPage == i) {
                            Color(AppColors.getInstance(activity).home_widget_accent_color)
                        } else {
                            Color(AppColors.getInstance(activity).home_widget_inactive_color)
                        }

                        val size = 10.dp

                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(color)
                                .height(size)
                                .width(size)
                        )
                    }
                } else {
                    // Only a window of dots around the current page is shown; dots shrink with distance.
                    val effectiveVisiblePageTotalCount = minOf(5, pageCount)
                    // With more than 4 pages the window is 5 wide, so pagesBefore is 2 and the
                    // range is clamped at both ends. currentPage 0 of 8 gives 0..2 (three dots),
                    // and currentPage 3 gives 1..5.
                    val pagesBefore = (effectiveVisiblePageTotalCount - 1) / 2
                    val start = maxOf(0, currentPage - pagesBefore)
                    val end = minOf(pageCount - 1, currentPage + pagesBefore)

                    for (i in start..end) {
                        var offset = 1
                        // offset follows the scroll direction. When currentPageOffsetFraction is
                        // positive, previousDotIndex becomes currentPage + 1, the same as
                        // nextDotIndex. The dot at currentPage - 1 then falls to the 6dp branch
                        // instead of getting 8dp.
                        if (pagerState.currentPageOffsetFraction > 0.0f) {
                            offset = -1
                        }

                        val previousDotIndex = currentPage - offset
                        val nextDotIndex = currentPage + 1

                        val color = if (currentPage == i) {
                            Color(AppColors.getInstance(activity).home_widget_accent_color)
                        } else {
                            Color(AppColors.getInstance(activity).home_widget_inactive_color)
                        }

                        val size: Dp

                        // Example, currentPage 3 of 8 at rest: the window 1..5 gives sizes 3, 8,
                        // 10, 8 and 3 dp. With a positive offset fraction, the dot at index 2
                        // becomes 6dp.
                        if (i == currentPage) {
                            size = 10.dp
                        } else if (i == nextDotIndex || i == previousDotIndex) {
                            size = 8.dp
                        } else if (i <= currentPage + 1 && currentPage - 1 <= i) {
                            size = 6.dp
                        } else {
                            size = 3.dp
                        }

                        // Padding comes before clip, so each dot takes its size plus 2dp on every
                        // side, and only the inner area is painted as a circle.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(color)
                                .width(size)
                                .height(size)
                        )
                    }
                }
            }
        }
    }
}
