package com.syrivan.core.ui.compose.screens.menu.widgets

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope

import com.syrivan.skitudelibrary.Globalvariables

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SetTimer(pagerState: PagerState, numItems: Int, delayMillis: Long) {

    val coroutineScope = rememberCoroutineScope()

    // Restarts on every page change, which cancels the wait, and advances to the next page after
    // the delay; the page change partway through the scroll does not cancel the scroll.
    LaunchedEffect(key1 = pagerState.currentPage) {
        // The stop flag is read only once per page, before the wait.
        if (Globalvariables.stopWidgetTimer() || numItems <= 0) return@LaunchedEffect
        delay(delayMillis)
        // Wraps from the last page back to the first: with 3 items, page 2 goes to 0.
        val currentPage = (pagerState.currentPage + 1) % numItems
        coroutineScope.launch {
            pagerState.animateScrollToPage(
                currentPage,
                animationSpec = tween(1400)
            )
        }
    }
}
