/*
 * Renders the conditions card of a resort widget: a title above one row of report items, each
 * drawn as an optional tinted icon, an uppercase label and an uppercase value.
 * ConditionsWidgetSlide takes the Android context from composition once and passes it to
 * TitleWidget and to every ConditionsItem, which use it to resolve resources and colors by name.
 * The row layout depends on how many reports the widget holds.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.conditions

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrivan.core.domain.model.shared.report.Report
import com.syrivan.core.domain.model.snowreport.SnowReportWidget
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.DraggableCard
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.TitleWidget
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.core.ui.compose.utils.ResourceUtils
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.Utils

/**
 * Clicks anywhere on the card go to onClick through DraggableCard. The card shows widget.title
 * followed by one item per entry in widget.data, in list order.
 */
@Composable
fun ConditionsWidgetSlide(
    widget: SnowReportWidget,
    widgetUiProperties: WidgetUiProperties,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    DraggableCard(onClick = onClick) {
        Column(
            modifier = Modifier.padding(start = 13.dp, top = 13.dp, end = 13.dp, bottom = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleWidget(widget.title, widgetUiProperties, context = context)
            val dataRow = widget.data
            // A single report is centered across the width. Two or more reports are spaced 8dp
            // apart and centered as a group.
            Row(
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .fillMaxWidth(),
                horizontalArrangement = if (dataRow.size == 1) {Arrangement.Center } else Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,){
                dataRow.forEachIndexed { index, report ->
                    if (dataRow.size > 1) {
                        // Each report gets an equal share of the row. With 3 reports the weight is
                        // 1/3 each, so each box takes a third of the width left after the spacing.
                        // An empty list gives no items and no division.
                        val weight = 1f / dataRow.size
                        Box(modifier = Modifier.weight(weight), contentAlignment = Alignment.TopStart) {
                            ConditionsItem(report, context, index)
                        }
                    } else {
                        // A lone report gets no weighted box, so it keeps its own width and the
                        // row's center arrangement places it.
                        ConditionsItem(report, context, index)
                    }
                }
            }
        }
    }
}

@Composable
fun ConditionsItem(report: Report, context: Context, index: Int) {
    val modifier = Modifier
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawable name is built from the report's icon field. An icon value of "snow" looks
        // up "icon_widget_conditions_snow".
        val drawableId = ResourceUtils.getDrawableId("icon_widget_conditions_${report.icon}", context, null)

        // When the lookup yields 0, the icon is skipped. The spacer and both texts are still
        // drawn, so the item stays aligned with its neighbours.
        if (drawableId != 0) {
            val icon = painterResource(id = drawableId)
            Icon(
                painter = icon,
                contentDescription = null,
                Modifier
                    .height(45.dp)
                    .width(45.dp),
                tint = Color(AppColors.getInstance(context).home_widget_accent_color)
                )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The label is the string resource named by report.key, uppercased and limited to two
        // centered lines.
        Text(
            text = Utils.getStringResourceByName(report.key, context).uppercase(),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = TextStyle(
                color = Color(AppColors.getInstance(context).home_widget_descriptive_text_color),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeFontFamily.ubuntuFontFamily
            )
        )
        // A null value shows as an empty text, so the value line stays in the column. The value
        // uses the accent color, the same tint as the icon.
        Text(
            text = report.getValue(context)?.uppercase() ?: "",
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = TextStyle(
                color = Color(AppColors.getInstance(context).home_widget_accent_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeFontFamily.ubuntuFontFamily
            )
        )
    }
}
