/*
 * Renders tickets as a vertically scrolling list on a light gray background, one Ticket composable
 * per entry. A light and dark preview shows two sample tickets. Each row gets a fresh TicketInfo
 * copied field by field from the source. Each row also gets a listener wrapper that reports the
 * row's list index, ignoring whatever position the row itself passes.
 */
package com.syrivan.core.ui.compose.composable.etickets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.syrivan.core.domain.model.etickets.TicketInfo
import com.syrivan.core.domain.model.etickets.TicketsBLESDK.UseTicketClickListener
import com.syrivan.core.ui.compose.screens.etickets.Ticket
import com.syrivan.skitudelibrary.R

/**
 * With a null listener, every click callback is dropped, because the wrapper forwards through a
 * safe call.
 */
@Composable
fun Etickets(
    tickets: List<TicketInfo>,
    context: Context,
    listener: UseTicketClickListener?
) {


    // Gives 16dp above the first and below the last ticket and 16dp between tickets. There is no
    // horizontal padding.
    LazyColumn(
        modifier = Modifier.background(Color(0xFFE4E9EA)),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The index is the position in tickets. For example, the second ticket gets index 1, so
        // activateTicket from that row reaches the listener with position 1.
        itemsIndexed(
            items = tickets
        ) { index, ticketInfo ->
            Ticket(
                context = context,
                ticketInfo = TicketInfo(
                    id = ticketInfo.id,
                    title = ticketInfo.title,
                    areaName = ticketInfo.areaName,
                    active = ticketInfo.active,
                    expired = ticketInfo.expired,
                    owner = ticketInfo.owner,
                    cardNumber = ticketInfo.cardNumber,
                    image = ticketInfo.image,
                    consumerCategory = ticketInfo.consumerCategory,
                    validFrom = ticketInfo.validFrom,
                    validTo = ticketInfo.validTo
                ),
                listener = IndexedTicketClickListener(listener, index)
            )
        }
    }

}

@PreviewLightDark
@Composable
fun EticketsPreview() {
    // The cast requires the logo resource to load as a BitmapDrawable.
    val img: Bitmap = (
            ResourcesCompat.getDrawable(LocalContext.current.resources, R.drawable.img_logo_skitude, null)!! as BitmapDrawable
            ).bitmap
    // The first sample is active and unexpired. The second is inactive and expired, with earlier
    // dates. Neither sets a title, so the default is used.
    val list = listOf(
        TicketInfo(id="1", consumerCategory = "1", cardNumber = "12-907-1-4196401192", validFrom = "2022-01-06 20:30:45", validTo = "2024-03-20 07:11:33", areaName = "Area 1", image = img, owner = "Alex Sample", active = true, expired = false),
        TicketInfo(id="2",consumerCategory = "1", cardNumber = "12-907-1-4196401192", validFrom = "2021-01-06 20:30:45", validTo = "2022-03-20 07:11:33", areaName = "Area 2", image = img, owner = "Alex Sample", active = false, expired = true)
    )


    // The null listener makes preview clicks do nothing.
    Etickets(list, LocalContext.current, null)
}
