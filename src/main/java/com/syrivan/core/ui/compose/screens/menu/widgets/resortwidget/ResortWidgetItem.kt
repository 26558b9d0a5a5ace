/*
 * Chooses the slide composable for a resort widget from its viewType and gives each slide a click
 * callback that opens a menu section through MenuNavigator. Weather, icons-with-values and
 * progress slides share one path: widget.jsonData is parsed into a JSONObject or null and handed
 * to the slide. On click, that object is read for an open_section object, which becomes a
 * MenuEntity. Snow report widgets are cast to SnowReportWidget and open by their own title and
 * section. Both openMenuItem overloads catch any exception and only log it with HyperLog, so a bad
 * payload ends in no navigation rather than a crash.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.widget.Widget
import com.syrivan.core.domain.model.snowreport.SnowReportWidget
import com.syrivan.core.ui.compose.model.widgets.WidgetUiProperties
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.conditions.ConditionsWidgetSlide
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.iconswithvalues.IconsWithValuesWidgetSlide
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.progress.ProgressWidgetSlide
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import org.json.JSONObject
import com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget.weather.WeatherWidgetSlide

@Composable
fun ResortWidgetItem(
    widget: Widget,
    widgetUiProperties: WidgetUiProperties,
    activity: AppCompatActivity,
    menuNavigator: MenuNavigator,
    homeLayout: HomeLayout
){
    // A viewType without a branch here composes nothing.
    when(widget.viewType){
        Widget.Companion.ViewType.WEATHER->{
            val jsonObject: JSONObject? = tryGettingJsonObjectFromWidget(widget.jsonData)
            WeatherWidgetSlide(jsonObject = jsonObject, widgetUiProperties = widgetUiProperties) {
                // If parsing failed, the slide still renders with a null object and its click does
                // nothing.
                jsonObject?.let {
                    openMenuItem(
                        it,
                        menuNavigator,
                        activity
                    )
                }
            }
        }
        Widget.Companion.ViewType.SNOW_REPORT->{
            // Relies on SNOW_REPORT widgets being SnowReportWidget instances; otherwise the as
            // cast throws ClassCastException while composing.
            val snowReport = widget as SnowReportWidget
            ConditionsWidgetSlide(widget = snowReport, widgetUiProperties = widgetUiProperties) {
                openMenuItem(
                    title = snowReport.title,
                    section = snowReport.section,
                    menuNavigator
                )
            }
        }
        Widget.Companion.ViewType.ICONS_VALUES->{
            val jsonObject: JSONObject? = tryGettingJsonObjectFromWidget(widget.jsonData)
            IconsWithValuesWidgetSlide(jsonObject = jsonObject, widgetUiProperties = widgetUiProperties) {
                jsonObject?.let {
                    openMenuItem(
                        it,
                        menuNavigator,
                        activity
                    )
                }
            }
        }
        Widget.Companion.ViewType.PROGRESS->{
            val jsonObject: JSONObject? = tryGettingJsonObjectFromWidget(widget.jsonData)

            ProgressWidgetSlide(jsonObject = jsonObject, widgetUiProperties = widgetUiProperties) {
                jsonObject?.let {
                    openMenuItem(
                        it,
                        menuNavigator,
                        activity
                    )
                }
            }
        }
    }
}


/**
 * Gives null both for null input and for any text JSONObject rejects, such as "[1,2]" or truncated
 * JSON, so callers need only a null check.
 */
private fun tryGettingJsonObjectFromWidget(json: String?): JSONObject? {
    return try {
        json?.let { JSONObject(it) }

    } catch (ex: Exception) {
        null
    }
}

/**
 * A missing open_section makes getJSONObject throw, so nothing opens. A missing section, config or
 * title defaults to an empty string, and the title is passed through Utils.getStringResourceByName
 * with the activity.
 */
private fun openMenuItem(jsonObject: JSONObject, menuNavigator: MenuNavigator,activity: AppCompatActivity){
    try {
        val section =  jsonObject.getJSONObject("open_section").optString("section","")
        val title = Utils.getStringResourceByName(
            jsonObject.optString("title",""),
            activity
        )
        // Both overloads give every entity the parent menu id "5555".
        val menuID = "5555"
        val tabType =  jsonObject.getJSONObject("open_section").optString("section","")
        // If config holds a nested object, optString returns its JSON text, so MenuEntity receives
        // the configuration as a string.
        val config =  jsonObject.getJSONObject("open_section").optString("config","")
        val menuEntity = MenuEntity(section = tabType, parentMenuId = menuID, title = title, configJson = config)
            menuNavigator.openMenuItem(menuEntity)
    } catch (ex: Exception) {
        HyperLog.e("open section widget err", ex.message)
    }
}

private fun openMenuItem(title:String,section: String?,menuNavigator: MenuNavigator){
    try {

        // No config is sent, and a null section passes straight into MenuEntity.
        val menuEntity = MenuEntity(section = section, parentMenuId = "5555", title = title, configJson = "")
        menuNavigator.openMenuItem(menuEntity)
    } catch (ex: Exception) {
        HyperLog.e("open section widget err", ex.message)
    }
}
