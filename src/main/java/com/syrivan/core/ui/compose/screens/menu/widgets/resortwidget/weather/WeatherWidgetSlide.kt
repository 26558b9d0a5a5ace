/*
 * Draws a weather card from a JSON object, with the title, a localized subtitle and up to two
 * entries from the "data" array on the left, and a weather icon on the right. WeatherWidgetSlide
 * passes the same JSONObject and WidgetUiProperties to Subtitle, MaxAndMinTemp and WeatherIcon.
 * Each entry's displayed value comes from getValue, which picks a field using the entry's
 * "conversion" tag and the unit preferences in CorePreferences. Subtitle, MaxAndMinTemp and
 * WeatherIcon read accentColor and descriptiveTextColor with !!, so those properties must be set
 * before this card is composed.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.weather

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.syrivan.core.domain.model.menu.widget.WeatherIcons
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.DraggableCard
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.TitleWidget
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.helper.DateAndTimeHelper
import java.util.Date
import org.json.JSONObject

/**
 * Splits the card into two columns. Both use weight(1f), so each takes half of the row's width,
 * whatever their content measures.
 */
@Composable
fun WeatherWidgetSlide(
    jsonObject: JSONObject?,
    widgetUiProperties: WidgetUiProperties,
    onClick: () -> Unit
){
    val context = LocalContext.current
    // The early return comes before DraggableCard, so a null JSON shows no card at all, not an
    // empty one.
    jsonObject ?:return
    DraggableCard(onClick = onClick) {
        Row(
            modifier = Modifier
                .padding(start = 13.dp, top = 13.dp, end = 13.dp, bottom = 2.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The title is passed to TitleWidget as stored, with no resource lookup, unlike
                // the subtitle. A missing "title" key gives an empty string.
                val iconName : String = jsonObject.optString("title","")
                TitleWidget(
                    text = iconName,
                    widgetUiProperties = widgetUiProperties,
                    context = context
                )
                Subtitle(
                    context = context,
                    subtitle = jsonObject,
                    properties = widgetUiProperties
                )
                MaxAndMinTemp(
                    context = context,
                    weatherData = jsonObject,
                    properties = widgetUiProperties
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WeatherIcon(
                    context = context,
                    weatherData = jsonObject,
                    properties = widgetUiProperties
                )
            }
        }
    }
}

@Composable
private fun Subtitle(
    context: Context,
    subtitle: JSONObject,
    properties: WidgetUiProperties
){
    // The "subtitle" field is used as a string resource name, so the JSON holds a key and not
    // display text. The resolved text is uppercased before it is shown.
    val titleString = Utils.getStringResourceByName(subtitle.optString("subtitle", ""), context)
    Text(
        text = titleString.uppercase(),
        modifier = Modifier
            .padding(start = 8.dp, top = 6.dp),
        style = TextStyle(
            color = properties.accentColor!!,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeFontFamily.ubuntuFontFamily,
            letterSpacing = 0.03.em
        )
    )
}

@Composable
private fun MaxAndMinTemp(
    context: Context,
    weatherData: JSONObject,
    properties: WidgetUiProperties
){
    // SpaceBetween puts the first data entry at the start of the row and the second at the far
    // end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ){
            // getJSONArray and getJSONObject(0) throw JSONException when "data" is missing or
            // empty. This makes the first entry required, while the second is read with
            // optJSONObject and may be absent.
            val titleString = Utils.getStringResourceByName(weatherData.getJSONArray("data").getJSONObject(0).optString("key", ""),context)
            Text(
                text = titleString,
                style = TextStyle(
                    color = properties.descriptiveTextColor!!,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ThemeFontFamily.ubuntuFontFamily
                )
            )
            // A non-empty value is split so that its last two characters form a small unit suffix.
            // For example, "12°C" becomes "12" at 33sp and "°C" at 15sp. This assumes every
            // non-empty value has at least two characters.
            val value = getValue(weatherData.getJSONArray("data").getJSONObject(0), context)
            // When the value is empty, the whole number row is skipped and only the label is
            // shown.
            if(value?.isNotEmpty() == true){
                Row(
                    modifier = Modifier
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    Text(
                        text = value.substring(0, value.length-2),
                        style = TextStyle(
                            color = properties.accentColor!!,
                            fontSize = 33.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ThemeFontFamily.ubuntuFontFamily
                        )
                    )
                    // Alignment.Bottom overrides the row's Top alignment, so the small suffix
                    // lines up with the bottom of the large number rather than its top.
                    Text(
                        text = value.substring(value.length-2),
                        modifier = Modifier
                            .align(Alignment.Bottom),
                        style = TextStyle(
                            color = properties.accentColor!!,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ThemeFontFamily.ubuntuFontFamily
                        )
                    )
                }
            }
        }

        //MIN TEMP
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // optJSONObject(1) returns null when "data" has fewer than two entries. In that case
            // the let block is skipped and the right-hand column stays empty.
            val dataArray = weatherData.getJSONArray("data").optJSONObject(1)
            dataArray?.let {
                val titleString = Utils.getStringResourceByName(dataArray.optString("key", ""), context)
                Text(
                    text = titleString,
                    style = TextStyle(
                        color = properties.descriptiveTextColor!!,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeFontFamily.ubuntuFontFamily
                    )
                )
                // Uses the same two-character suffix split as the first entry, with the same
                // length assumption.
                val value = getValue(dataArray, context)
                if(value?.isNotEmpty() == true){
                    Row(
                        modifier = Modifier
                            .wrapContentWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ){
                        Text(
                            text = value.substring(0, value.length-2),
                            style = TextStyle(
                                color = properties.accentColor!!,
                                fontSize = 33.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = ThemeFontFamily.ubuntuFontFamily
                            )
                        )
                        Text(
                            text = value.substring(value.length-2),
                            modifier = Modifier
                                .align(Alignment.Bottom),
                            style = TextStyle(
                                color = properties.accentColor!!,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = ThemeFontFamily.ubuntuFontFamily
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun WeatherIcon(
    context: Context,
    weatherData: JSONObject,
    properties: WidgetUiProperties
){
    // The "weather_icon" string is mapped to a drawable id. A result of 0 is treated as "no
    // matching icon" and sends the code to the placeholder branch.
    val icon = weatherData.optString("weather_icon", "")
    val weatherDrawable = WeatherIcons.getWeatherIcon(icon)
    if(weatherDrawable != 0){
        // A matched icon is drawn at 97.5dp and tinted with the accent color, so its original
        // colors are replaced.
        Image(
            painter = painterResource(weatherDrawable),
            contentDescription = null,
            modifier = Modifier
                .height(97.5.dp)
                .width(97.5.dp),
            colorFilter = ColorFilter.tint(properties.accentColor!!)
        )
    }else{
        // When no icon matches, a placeholder is chosen by season: the winter drawable when
        // CorePreferences.isWinter is true, otherwise the summer one. It is drawn smaller, at
        // 75dp.
        val drawable = if(CorePreferences.isWinter(context)) R.drawable.icon_meteo_widget_disabled
        else R.drawable.icon_meteo_widget_disabled_summer
        Image(
            painter = painterResource(drawable),
            contentDescription = null,
            modifier = Modifier
                .height(75.dp)
                .width(75.dp),
            colorFilter = ColorFilter.tint(properties.accentColor!!)
        )
    }
}

/**
 * Resolves an entry's display value from its "conversion" tag. For example, the entry {conversion:
 * "temperature", value_celsius: "-3°C", value_fahrenheit: "27°F"} returns "27°F" only when the
 * stored temperature unit is exactly "fahrenheit", and "-3°C" otherwise. Missing fields resolve to
 * an empty string, which callers treat as "no value".
 */
private fun getValue(data: JSONObject, context: Context): String{
    val conversion = data.optString("conversion", "");
    when(conversion){
        "reference_system" -> {
            // Only an exact "imperial" setting selects value_imperial. Any other stored unit,
            // including the "metric" argument passed here, reads value_metric.
            return if(CorePreferences.getUnitSystem(context, "metric") == "imperial"){
                data.optString("value_imperial", "")
            }else{
                data.optString("value_metric", "")
            }
        }
        "temperature" -> {
            return if(CorePreferences.getTemperatureUnitSystem(context, "celsius") == "fahrenheit"){
                data.optString("value_fahrenheit", "")
            }else{
                data.optString("value_celsius", "")
            }
        }
        "date" -> {
            return try {
                // The "value" field holds seconds, so it is multiplied by 1000 to get the
                // milliseconds that Date expects: 60 becomes 60000 ms. A missing, zero or negative
                // value gives an empty string.
                val date = data.optLong("value", 0L)
                if(date > 0L){
                    // Any exception thrown while formatting the date is caught below and also
                    // turned into an empty string, so a bad date hides the value instead of
                    // crashing composition.
                    DateAndTimeHelper.getFormattedDate(Date(date*1000), 1, context)
                }else{
                    ""
                }
            }catch (e: Exception){
                ""
            }
        }
        else -> {
            // Any other tag, or no tag, treats "value" as a string resource name. If the lookup
            // yields null, the raw "value" text is shown as it is.
            return Utils.getStringResourceByName(data.optString("value", ""), context) ?: data.optString("value", "")
        }
    }
}
