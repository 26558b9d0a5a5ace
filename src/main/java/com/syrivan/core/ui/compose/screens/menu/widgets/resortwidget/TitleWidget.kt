/*
 * Shows a bold title. The given text is first treated as a string resource name, and the raw text
 * is used when nothing resolves. The result is uppercased when the app font settings ask for it,
 * then styled from WidgetUiProperties.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties
import com.syrivan.skitudelibrary.appfonts.AppFonts
import com.syrivan.skitudelibrary.apputils.Utils
import java.util.Locale

@Composable
fun TitleWidget(
    text: String,
    widgetUiProperties: WidgetUiProperties,
    modifier: Modifier = Modifier,
    context: Context
) {
    // The lookup result is unwrapped with !!, so it must not be null. An empty result is treated
    // as "no such resource", and the key itself is displayed.
    var resolvedText = Utils.getStringResourceByName(text, context)!!
    if (resolvedText.isEmpty()) {
        resolvedText = text
    }

    // Locale.ROOT keeps the uppercasing independent of the device language, so letters such as "i"
    // do not change with a Turkish locale.
    resolvedText = if(AppFonts.getInstance(context).isHome_cell_text_uppercase){resolvedText.uppercase(Locale.ROOT)}else{resolvedText}
    // textColor is unwrapped with !!, so it must be set.
    Text(
        text = resolvedText,
        modifier = modifier
            .padding(start = 6.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth(),
        style = TextStyle(
            color = widgetUiProperties.textColor!!,
            fontSize = widgetUiProperties.titleFontSize.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = widgetUiProperties.titleFontFamily,
            letterSpacing = 0.01.em,
        )
    )
}
