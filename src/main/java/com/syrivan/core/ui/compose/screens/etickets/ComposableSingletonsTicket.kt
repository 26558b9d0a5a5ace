/*
 * Keeps ticket composable lambdas as top-level values, so each is created once and then reused.
 */
package com.syrivan.core.ui.compose.screens.etickets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syrivan.skitudelibrary.R

// Overflow menu icon shown on a ticket
internal val ticketOptionsIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.icon_navigationbar_more), "Options")
}

/**
 * Emits no UI, for a composable slot that should stay empty.
 */
internal val emptyTicketContent: @Composable () -> Unit = {
}
