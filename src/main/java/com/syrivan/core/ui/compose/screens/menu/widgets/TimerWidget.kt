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

    // Restarts on every page change and advances to the next page after the delay
    LaunchedEffect(key1 = pagerState.currentPage) {
        coroutineScope.launch {
            // The stop flag is read only once per page, before the wait.
            if (Globalvariables.stopWidgetTimer()) return@launch
            delay(delayMillis)
            // Wraps from the last page back to the first: with 3 items, page 2 goes to 0. numItems
            // must be above zero.
            val currentPage = (pagerState.currentPage + 1) % numItems
            pagerState.animateScrollToPage(
                currentPage,
                animationSpec = tween(1400)
            )
        }
    }
}
