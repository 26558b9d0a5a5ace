/*
 * Picks the colours and text styles for a ticket card: a white-based palette while the ticket is
 * live, and a grey one once TicketInfo.expired is set. The expired flag is read only in the
 * property initialisers, so an instance keeps the look it was built with even if the ticket later
 * expires. Context is needed because the switch's checked track takes the app's accent colour.
 * Each getter builds a new TextStyle from the private colours and a ThemeFontFamily family.
 */
package com.syrivan.core.ui.compose.styles

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.syrivan.core.domain.model.etickets.TicketInfo
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.core.ui.compose.utils.fromResourceId
import com.syrivan.skitudelibrary.appcolors.AppColors

class TicketStyle(ticket: TicketInfo, context: Context) {

    var backgroundColor = if (!ticket.expired) Color(0xFFFFFFFF) else
        Color(0xFFF1F4F4)

    /**
     * When expired, titleColor and valueColor become the same grey, so titles and values then
     * differ only by font weight.
     */
    private var titleColor = if (!ticket.expired) Color(0xFF7C7C7C) else
        Color(0xFF9B9B9B)

    private var valueColor = if (!ticket.expired) Color(0xFF1C1C1C) else
        Color(0xFF9B9B9B)

    private var expiredTextColor = Color(0xFFFFFFFF)

    private var activatedTextColor = Color(0xFF098A00)

    var dividerColor = Color(0xFFE4E9EA)

    var activeBackgroundColor = Color(0xFFE9F4E8)

    var expiredBackgroundColor = Color(0xFF9B9B9B)

    /**
     * This is the only colour taken from app theming, resolved once at construction; every other
     * colour here is a fixed ARGB constant.
     */
    var checkedTrackColor = Color.fromResourceId(AppColors.getInstance(context).accent_color)

    var uncheckedTrackColor = Color(0xFFE4E9EA)

    var uncheckedBorderColor = Color(0xFFE4E9EA)

    var uncheckedIconColor = Color(0xFFFFFFFF)

    var uncheckedThumbColor = Color(0xFFFFFFFF)

    /**
     * Size and spacing come from the caller so one instance can serve labels of different sizes;
     * the Light weight is what sets titles apart from values.
     */
    fun getTitleStyle(fontSize: TextUnit, letterSpacing: TextUnit): TextStyle =
        TextStyle(
            color = titleColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Light,
            fontFamily = ThemeFontFamily.ubuntuFontFamily,
            letterSpacing = letterSpacing
        )

    fun getValueStyle(fontSize: TextUnit, letterSpacing: TextUnit): TextStyle =
        TextStyle(
            color = valueColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeFontFamily.ubuntuFontFamily,
            letterSpacing = letterSpacing
        )

    /**
     * Uses the same colour and weight as getValueStyle but the monospaced Ubuntu Mono family, so
     * each digit takes the same width.
     */
    fun getNumTicketStyle(fontSize: TextUnit, letterSpacing: TextUnit, context: Context): TextStyle =
        TextStyle(
            color = valueColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeFontFamily.ubuntuMonoFontFamily,
            letterSpacing = letterSpacing
        )

    /**
     * Status labels use a fixed 13 sp size and 0.8 sp spacing. This style and getExpiredTextStyle
     * differ only in colour, and neither colour depends on expiry.
     */
    fun getActivatedTextStyle(): TextStyle =
        TextStyle(
            color = activatedTextColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeFontFamily.ubuntuFontFamily,
            letterSpacing = 0.8.sp
        )

    fun getExpiredTextStyle(): TextStyle =
        TextStyle(
            color = expiredTextColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeFontFamily.ubuntuFontFamily,
            letterSpacing = 0.8.sp
        )
}
