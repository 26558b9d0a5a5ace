/*
 * Renders one e-ticket as a Material3 card in Jetpack Compose. Ticket builds a TicketStyle from
 * the TicketInfo and context once, then passes it to section composables stacked in a column:
 * state banner, header, owner, validity dates, status switch and card number. The sections read
 * only TicketInfo fields, and several of them hide themselves based on flags or empty strings.
 * User actions (options, activate, deactivate) go to the nullable listener; with a null listener
 * they do nothing. A preview builds a sample expired ticket from a drawable.
 */
package com.syrivan.core.ui.compose.screens.etickets

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.syrivan.core.domain.model.etickets.TicketInfo
import com.syrivan.core.domain.model.etickets.TicketsBLESDK
import com.syrivan.core.ui.compose.styles.TicketStyle
import com.syrivan.skitudelibrary.R
import java.util.Locale

@Composable
fun Ticket(
    context: Context,
    ticketInfo: TicketInfo,
    listener: TicketsBLESDK.UseTicketClickListener?
) {
    // The style is rebuilt on every recomposition from the current ticket and context, and the
    // same instance goes to every section so colours and text styles stay consistent across the
    // card.
    val style = TicketStyle(ticketInfo, context)

    Card(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = style.backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)//to disable shadow
    ) {
        // The column adds no padding of its own, so the banner spans the full card width while the
        // other sections add their own 16dp horizontal padding.
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Call order is the vertical order on screen, so the banner sits flush at the top edge
            // of the card.
            ActivatedOrDeactivatedText(ticketInfo, context, style)

            Header(ticketInfo, style, listener)

            Divider(style, bottomPadding = 16.dp)

            Owner(ticketInfo, style, context)

            ValidFrom(ticketInfo, style, context)

            ValidUntil(ticketInfo, style, context)

            Status(ticketInfo, style, context, listener)

            CardNumber(ticketInfo, style, context)
        }
    }

}

@Composable
fun ActivatedOrDeactivatedText(
    ticketInfo: TicketInfo,
    context: Context,
    style: TicketStyle
) {
    // Active is checked before expired, so a ticket with both flags true shows only the activated
    // banner. With neither flag set nothing is emitted, and the 24dp row is not reserved.
    if (ticketInfo.active) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(style.activeBackgroundColor),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.check_active),
                contentDescription = "Ticket activated"
            )
            Text(
                text = context.getString(R.string.LAB_ETICKETS_STATUS_ACTIVATED),
                modifier = Modifier.padding(start = 2.dp),
                style = style.getActivatedTextStyle()
            )
        }
    } else if (ticketInfo.expired) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(style.expiredBackgroundColor),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.alert_circle),
                contentDescription = "Ticket expired"
            )
            Text(
                text = context.getString(R.string.LAB_ETICKETS_EXPIRED),
                modifier = Modifier.padding(start = 2.dp),
                style = style.getExpiredTextStyle()
            )
        }
    }
}

@Composable
fun Header(
    ticketInfo: TicketInfo,
    style: TicketStyle,
    listener: TicketsBLESDK.UseTicketClickListener?
) {
    // SpaceBetween together with the weighted box lets the text block take all width left after
    // the 24dp options button. A long title therefore wraps instead of pushing the button off the
    // card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        val weight = 1f
        Box(
            modifier = Modifier.weight(weight),
            contentAlignment = Alignment.TopStart
        ) {
            Row {
                // The image is optional. Both texts below add a 10dp start padding only when it is
                // present, so they line up with the card edge when there is no image.
                if (ticketInfo.image != null) {
                    Image(
                        bitmap = ticketInfo.image!!.asImageBitmap(),
                        contentDescription = "Ticket Image",
                        modifier = Modifier
                            .height(42.dp)
                            .clip(RoundedCornerShape(7.dp)),
                        contentScale = ContentScale.Fit
                    )
                }
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The area line is skipped when empty. Uppercasing uses Locale.ROOT so the
                    // result does not change with the device language.
                    if (ticketInfo.areaName.isNotEmpty()) {
                        Text(
                            modifier = Modifier.padding(start = if (ticketInfo.image != null) 10.dp else 0.dp),
                            text = ticketInfo.areaName.uppercase(Locale.ROOT),
                            style = style.getTitleStyle(
                                fontSize = 12.sp,
                                letterSpacing = 0.9.sp
                            )
                        )
                    }
                    // The explicit fontSize of 22sp takes precedence over the 18sp inside the
                    // merged style, so the title renders at 22sp while keeping the style's other
                    // attributes.
                    Text(
                        modifier = Modifier.padding(
                            start = if (ticketInfo.image != null) 10.dp else 0.dp,
                            top = 6.dp
                        ),
                        text = ticketInfo.title.split(' ').joinToString(" ") {
                            it.replaceFirstChar { char ->
                                char.uppercase()
                            }
                        },
                        style = style.getValueStyle(
                            fontSize = 18.sp,
                            letterSpacing = 0.9.sp
                        ),
                        fontSize = 22.sp
                    )

                }
            }
        }

        // The options button appears only while the ticket is inactive. Its click forwards null as
        // the first argument plus the ticket's locked flag.
        if (!ticketInfo.active) {
            val onClick: () -> Unit = {
                listener?.showOptionsTicket(null, ticketInfo.locked)
            }
            val modifier = Modifier.size(24.dp).padding(0.dp)
            val content = ticketOptionsIcon
            IconButton(
                onClick = onClick,
                modifier = modifier,
                content = content
            )
        }
    }
}

@Composable
fun Divider(style: TicketStyle, bottomPadding: Dp = 0.dp) {
    HorizontalDivider(
        modifier = Modifier.padding(bottom = bottomPadding),
        color = style.dividerColor
    )
}

@Composable
fun Owner(
    ticketInfo: TicketInfo,
    style: TicketStyle,
    context: Context
) {
    // Label and value are skipped together when the owner is empty. The value Text sits outside
    // the label row, directly in the parent column, and carries the same 16dp side padding so the
    // two stay aligned.
    if (ticketInfo.owner.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = context.getString(R.string.LAB_OWNER).uppercase(Locale.ROOT),
                style = style.getTitleStyle(
                    fontSize = 10.sp,
                    letterSpacing = 0.6.sp
                )
            )
        }

        Text(
            text = ticketInfo.owner,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            style = style.getValueStyle(
                fontSize = 13.sp,
                letterSpacing = 0.6.sp
            )
        )
    }
}

/**
 * Unlike Owner, this section has no emptiness check, so the label always renders and the date
 * string is shown verbatim, with no parsing or formatting.
 */
@Composable
fun ValidFrom(
    ticketInfo: TicketInfo,
    style: TicketStyle,
    context: Context
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.LAB_ETICKETS_VALID_FROM).uppercase(Locale.ROOT),
            style = style.getTitleStyle(
                fontSize = 10.sp,
                letterSpacing = 0.6.sp
            )
        )
    }
    Text(
        text = ticketInfo.validFrom,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        style = style.getValueStyle(fontSize = 13.sp, letterSpacing = 0.6.sp)
    )

}

@Composable
fun ValidUntil(
    ticketInfo: TicketInfo,
    style: TicketStyle,
    context: Context
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.LAB_ETICKETS_VALID_UTIL).uppercase(Locale.ROOT),
            style = style.getTitleStyle(
                fontSize = 10.sp,
                letterSpacing = 0.6.sp
            )
        )
    }
    // The 16dp bottom padding is larger than the 12dp used by the other values. It leaves extra
    // space before the status divider or the end of the card.
    Text(
        text = ticketInfo.validTo,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        style = style.getValueStyle(fontSize = 13.sp, letterSpacing = 0.6.sp)
    )
}

@Composable
fun Status(
    ticketInfo: TicketInfo,
    style: TicketStyle,
    context: Context,
    listener: TicketsBLESDK.UseTicketClickListener?
) {
    // Expired tickets lose the whole section, including its top divider, so they cannot be toggled
    // from the card.
    if (!ticketInfo.expired) {
        Divider(style)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = context.getString(R.string.LAB_STATUS).uppercase(Locale.ROOT),
                    style = style.getTitleStyle(fontSize = 10.sp, letterSpacing = 0.6.sp)
                )
                // The status text follows the same active flag as the switch. An inactive ticket
                // reads as not activated even when it is locked.
                Text(
                    modifier = Modifier.padding(top = 6.dp),
                    text =
                    if (!ticketInfo.active)
                        context.getString(R.string.LAB_ETICKETS_STATUS_NOT_ACTIVATED)
                            .uppercase(Locale.ROOT)
                    else
                        context.getString(R.string.LAB_ETICKETS_STATUS_ACTIVATED).uppercase(Locale.ROOT),
                    style = style.getValueStyle(
                        fontSize = 13.sp,
                        letterSpacing = 0.6.sp,
                    )
                )
            }
            // The switch keeps no local state. Its position comes only from ticketInfo.active, so
            // a tap does not move it until the caller recomposes with an updated TicketInfo. With
            // a null listener it never moves.
            Switch(
                modifier = Modifier.height(32.dp),
                thumbContent = {

                },
                colors = SwitchDefaults.colors(

                    checkedTrackColor = style.checkedTrackColor,
                    uncheckedThumbColor = style.uncheckedThumbColor,
                    uncheckedTrackColor = style.uncheckedTrackColor,
                    uncheckedBorderColor = style.uncheckedBorderColor,
                    uncheckedIconColor = style.uncheckedIconColor
                ),
                checked = ticketInfo.active,
                onCheckedChange = {
                    if (it) {
                        // Activation forwards the locked flag together with null, while
                        // deactivation forwards only null.
                        listener?.activateTicket(null, ticketInfo.locked)
                    } else {
                        listener?.deactivateTicket(null)
                    }
                })
        }
    }
}

@Composable
fun CardNumber(
    ticketInfo: TicketInfo,
    style: TicketStyle,
    context:Context
) {
    // The section and its divider are omitted when the card number is empty. The number style is
    // the only one here that also receives the context.
    if (ticketInfo.cardNumber.isNotEmpty()) {
        Divider(style)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = ticketInfo.cardNumber,
                style = style.getNumTicketStyle(
                    fontSize = 18.sp,
                    letterSpacing = 0.6.sp,
                    context
                )
            )
        }
    }
}

@Preview
@Composable
fun TicketCardPreview() {
    // The sample ticket is inactive and expired, with a non-empty owner. The preview therefore
    // shows the expired banner, the options button and the owner block, with no status section.
    val context = LocalContext.current
    val imageDrawable =
        ResourcesCompat.getDrawable(context.resources, R.drawable.img_logo_skitude, null)
    val img = (imageDrawable!! as BitmapDrawable).bitmap
    val ticket = TicketInfo(
        id = "1",
        title = "Sample Ticket (Consumer category name)",
        orderItemId = "1",
        orderId = "12-907-1-4196401192",
        validFrom = "2022-01-06 20:30:45",
        validTo = "2024-03-20 07:11:33",
        areaName = "Area 1",
        image = img,
        owner = "Alex Example",
        active = false,
        expired = true
    )
    // The listener is null, so the options button renders but clicking it does nothing.
    Ticket(context = LocalContext.current, ticket, null)
}
