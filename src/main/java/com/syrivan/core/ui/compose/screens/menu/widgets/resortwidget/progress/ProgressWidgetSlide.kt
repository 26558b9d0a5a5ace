/*
 * Draws a resort widget card from a JSON object: a localized title followed by one progress row
 * for each element of its "data" array. ProgressWidgetSlide wraps everything in a DraggableCard
 * that forwards taps to onClick. It passes each array element to ProgressItem, together with the
 * Context it read from LocalContext. ProgressItem reads "key", "value", "total", "percentage" and
 * "warning" from its element and shows a label row with an optional warning icon and value/total
 * figures, plus a bar when details apply. All colors come from AppColors for that same Context.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.progress

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.DraggableCard
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.TitleWidget
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.Utils
import org.json.JSONObject

@Composable
fun ProgressWidgetSlide(
    jsonObject: JSONObject?,
    widgetUiProperties: WidgetUiProperties,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // A null object draws nothing at all, not even the card or its click target.
    if (jsonObject == null) {
        return
    }

    DraggableCard(
        onClick = onClick
    ) {
        // Card 1.0
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 13.dp,
                    top = 13.dp,
                    end = 13.dp,
                    bottom = 2.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Card 1.1
            // Title
            val tittleWidget = Utils.getStringResourceByName(
                jsonObject.optString("title", ""),
                context
            )

            // The title is resolved by name through Utils from the "title" string; a missing
            // "title" passes an empty name.
            TitleWidget(
                tittleWidget,
                widgetUiProperties,
                context = context,
            )

            // Card 1.2
            // Body
            val cardBody = jsonObject.getJSONArray("data")
            // "data" is read with getJSONArray, so unlike the other fields it is required: a
            // missing or non-array value throws JSONException during composition. Items stack in
            // the Column in array order.
            for (i in 0 until cardBody.length()) {
                // getJSONObject also throws if an element is not an object, so every element of
                // "data" must be a JSON object.
                val cardBodyItem = cardBody.getJSONObject(i)
                ProgressItem(cardBodyItem, context)
            }
        }
    }
}

/**
 * Each field is read leniently with a default, so an item with only "key" still renders a label
 * with an empty value, an empty total and a 0% bar.
 */
@Composable
fun ProgressItem(progressItemJson: JSONObject, context: Context) {
    // Only the text "true", in any letter case, turns the warning on; "1", "yes" or a missing
    // field give false.
    val warning = progressItemJson.optString("warning", "false").toBoolean()
    val value = progressItemJson.optString("value", "")
    val total = progressItemJson.optString("total", "")
    // A missing or non-numeric "percentage" becomes 0, not -1, so it does not by itself hide the
    // details.
    val percentage = progressItemJson.optInt("percentage", 0)
    // Details are hidden only when total is empty and percentage is exactly -1. For example, total
    // "" with percentage 40 still shows the value, an empty total and a 40% bar.
    val showDetails = !(TextUtils.isEmpty(total) && percentage == -1)

    Box(
        modifier = Modifier.fillMaxSize().padding(
            horizontal = 5.dp
        ),
        contentAlignment = Alignment.Center
    ) {
        // Card 1.0
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Card 1.1.1
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The label is resolved by name like the title and is shown in upper case.
                val key = Utils.getStringResourceByName(
                    progressItemJson.optString("key", ""),
                    context
                )
                Text(
                    text = key.uppercase(),
                    style = TextStyle(
                        color = Color(AppColors.getInstance(context).home_widget_descriptive_text_color),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeFontFamily.ubuntuFontFamily,
                        letterSpacing = 0.03.em
                    )
                )

                // The weighted spacer takes all free width, pushing the icon and the figures to
                // the row's end.
                Spacer(Modifier.weight(1f))

                if (warning) {
                    // The fixed gap keeps the icon at least 8dp from the label even when the
                    // weighted spacer has no room left.
                    Spacer(Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(R.drawable.icon_widget_warning),
                        contentDescription = "Warning",
                        tint = Color.Unspecified
                    )
                }

                // value and total are shown exactly as the JSON strings, with no number
                // formatting.
                if (showDetails) {
                    Text(
                        text = value,
                        modifier = Modifier
                            .padding(
                                start = 4.dp,
                                bottom = 2.dp
                            ),
                        style = TextStyle(
                            color = Color(AppColors.getInstance(context).home_widget_accent_color),
                            fontSize = 25.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ThemeFontFamily.ubuntuFontFamily
                        )
                    )

                    Text(
                        text = total,
                        style = TextStyle(
                            color = Color(AppColors.getInstance(context).home_widget_descriptive_text_color),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ThemeFontFamily.ubuntuFontFamily
                        )
                    )
                }
            }

            Spacer(Modifier.height(4.dp))

            // Card 1.2
            // Progress bar
            if (showDetails) {
                // The conversion to float comes before the division, so 45 gives 0.45 rather than
                // the integer result 0. The lambda is kept across recompositions until percentage
                // changes.
                val progress = remember(percentage) { { percentage.toFloat() / 100 } }

                // Clipping with an 8dp radius rounds both ends of the 12dp-tall bar and its track.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    color = Color(AppColors.getInstance(context).home_widget_accent_color),
                    trackColor = Color(AppColors.getInstance(context).home_widget_inactive_color)
                )
            }
        }
    }
}
