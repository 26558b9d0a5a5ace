/*
 * Renders a menu widget from a JSON object as a title above one row of icon/value cells read from
 * its "data" array. IconsWithValuesWidgetSlide turns each array entry into an IconWithValue and
 * hands it to IconWithValueItem, which draws one cell. Each cell looks up its icon by name twice,
 * once as a Drawable through DynamicResources and once as a resource id through ResourceUtils, and
 * paints the id-based image. The "icon_widget_total" entry gets a label drawn over its icon, and
 * values containing a slash are split into a highlighted part and a smaller suffix.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.iconswithvalues

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.syrivan.core.domain.model.menu.widget.IconWithValue
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.DraggableCard
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.TitleWidget
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.core.ui.compose.utils.ResourceUtils
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.DynamicResources
import org.json.JSONObject

@Composable
fun IconsWithValuesWidgetSlide(
    jsonObject: JSONObject?,
    widgetUiProperties: WidgetUiProperties,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Returning before DraggableCard means a null object draws nothing at all, not even an empty
    // card.
    if (jsonObject == null) return
    DraggableCard(onClick = onClick) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // optString means a missing "title" gives a default title instead of throwing.
            val title = jsonObject.optString("title", "")
            TitleWidget(
                title,
                widgetUiProperties,
                Modifier.padding(start = 13.dp, top = 16.dp, end = 13.dp, bottom = 2.dp),
                context
            )
            val iconsWithValues: MutableList<IconWithValue> = mutableListOf()
            // Unlike the title, getJSONArray throws JSONException when "data" is absent or not an
            // array, and that exception leaves composition.
            val jsonData = jsonObject.getJSONArray("data")
            for (i in 0 until jsonData.length()) {
                // Each entry needs both "icon" and "value", since get throws on a missing key;
                // toString turns a numeric value 5 into "5". The list is not remembered, so it is
                // rebuilt on every recomposition.
                iconsWithValues.add(
                    IconWithValue(
                        jsonData.getJSONObject(i).get("icon").toString(),
                        jsonData.getJSONObject(i).get("value").toString()
                    )
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) on every cell splits the row width evenly, so three entries get a
                // third each.
                iconsWithValues.forEach { iconsWithValue ->
                    IconWithValueItem(iconWithValue = iconsWithValue, context, Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun IconWithValueItem(iconWithValue: IconWithValue, context: Context, modifier: Modifier = Modifier) {
    // Keyed on iconName, the Drawable lookup reruns only when the name changes; the result serves
    // only as a presence check in the non-total branch.
    val drawable: Drawable? = remember(iconWithValue.iconName) {
        DynamicResources(context).getImageDrawable(iconWithValue.iconName)
    }
    // Runs on every recomposition; an id of 0 is treated as no resource, and painterResource is
    // skipped for it.
    val drawableId = ResourceUtils.getDrawableId(iconWithValue.iconName, context, null)
    Column(
        modifier = modifier.padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The total entry ignores the Drawable check and needs only a non-zero id to show its
        // icon.
        if (iconWithValue.iconName == "icon_widget_total") {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.wrapContentSize(Alignment.Center)
            ) {
                if (drawableId != 0) {
                    Image(
                        painter = painterResource(id = drawableId),
                        contentDescription = null,
                        modifier = Modifier
                            .height(30.dp)
                            .width(30.dp)
                    )
                }
                // Placed after the Image in the Box, the localized LAB_ALL label is drawn on top
                // of the icon, centered; it shows even when no icon is found.
                Text(
                    text = context.getString(R.string.LAB_ALL),
                    modifier = Modifier.wrapContentSize().align(Alignment.Center),
                    style = TextStyle(
                        color = Color(0xFF242426),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeFontFamily.ubuntuFontFamily,
                        letterSpacing = 0.03.em,
                        textAlign = TextAlign.Center
                    )
                )
            }
        } else if (drawable != null){
            // Other icons need both lookups to succeed, a non-null Drawable and a non-zero id,
            // otherwise the cell shows only the value.
            if (drawableId != 0) {
                Image(
                    painter = painterResource(id = drawableId),
                    contentDescription = null,
                    modifier = Modifier
                        .height(30.dp)
                        .width(30.dp)
                )
            }
        }
        // The spacer stays even when no icon is drawn, so values keep the same vertical offset.
        Spacer(modifier = Modifier.height(8.dp))
        // A value like "a/b" shows its first part highlighted and "/b" smaller after it
        val values = iconWithValue.value.split("/")
        // Bottom alignment lines up the 15sp and 12sp texts on their lower edge.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // split always returns at least one element, so first() has a value even when no slash
            // is present.
            Text(
                text = values.first(),
                style = TextStyle(
                    color = Color(AppColors.getInstance(context).home_widget_accent_color),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeFontFamily.ubuntuFontFamily
                )
            )
            // last() takes only the final part, so "1/2/3" shows "1" and "/3"; with no slash the
            // second Text is empty but still composed.
            val secondValue = if (values.size > 1) "/${values.last()}" else ""
            Text(
                text = secondValue,
                style = TextStyle(
                    color = Color(AppColors.getInstance(context).home_widget_descriptive_text_color),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ThemeFontFamily.ubuntuFontFamily
                )
            )
        }
    }
}
