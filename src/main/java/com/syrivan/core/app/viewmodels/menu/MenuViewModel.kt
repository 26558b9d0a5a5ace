/*
 * Builds the home screen menu state: loadMenu fetches the resort forecast and writes today's
 * figures into the stored weather widget. It then reads the menu items, attaches widget data,
 * banners and webcams, drops entries with nothing to show, and publishes a MenuUiState. The work
 * runs in an IO coroutine. The private fields widgetList, menuList and menuWidgets carry results
 * between steps, so populateMenuList depends on getWidgets having set widgetList first. Subclasses
 * can replace the layout source, the menu query and a post-processing hook.
 */
package com.syrivan.core.app.viewmodels.menu

import android.content.Context
import androidx.lifecycle.ViewModel
import com.syrivan.core.data.weather.correctWeatherJsonValue
import com.syrivan.core.data.webcamslist.mappers.WebcamsListMapper
import com.syrivan.core.data.widget.WidgetInflater
import com.syrivan.core.domain.json.menu.ForecastWidgetJsonModel
import com.syrivan.core.domain.json.weather.ForecastJsonModel
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.widget.MenuWidgets
import com.syrivan.skitudelibrary.GlobalVariablesTest
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_WidgetResortConditions
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.syrivan.skitudelibrary.menu.domain.items.webcamsCanBeShown
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuDataLoader
import com.syrivan.skitudelibrary.webcams.model.WebcamItem
import com.google.gson.Gson
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class MenuViewModel : ViewModel() {
    /**
     * Set only by loadMenu; any method that reads it before loadMenu has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var context: Context
    /**
     * Each loadMenu call replaces this reference, and earlier jobs are not cancelled here.
     */
    private var loadMenuJob: Job? = null
    /**
     * Starts with containsData false and null lists until the first load publishes.
     */
    private val _uiState = MutableStateFlow(
        MenuUiState(
            containsData = false,
            menuList = null,
            menuWidgets = null,
            homeLayout = null,
        )
    )
    val uiState: StateFlow<MenuUiState> = _uiState.asStateFlow()
    private var menuList: ArrayList<MenuEntity> = ArrayList()
    private var menuWidgets: MenuWidgets? = null
    /**
     * Widget rows from getWidgets, where the first "weather" row carries today's forecast JSON; it
     * is null until the first callback, in which case loadWidgets reads the rows from the database
     * again.
     */
    private var widgetList: ArrayList<RtData_WidgetResortConditions>? = null

    open fun loadMenu(context: Context) {
        this.context = context
        // A bare CoroutineScope is not tied to viewModelScope, so clearing the ViewModel does not
        // cancel this job.
        loadMenuJob = CoroutineScope(Dispatchers.IO).launch {
            // The whole menu build runs inside the forecast callback, so widgetList is set before
            // populateMenuList calls loadWidgets, which reads it.
            getWidgets {
                widgetList = it
                val menuList = populateMenuList()
                // The layout is read again here for the published state, separately from the read
                // inside populateMenuList.
                val homeLayout = getHomeLayout()
                // The hook runs before publishing so that any changes it makes to items appear in
                // the emitted list.
                setIsFromSelectorIfNeeded(menuList)
                // containsData is false when the list is empty, for example when the database read
                // threw on the first load.
                _uiState.value = MenuUiState(
                    containsData = menuList.isNotEmpty(),
                    menuList = menuList,
                    menuWidgets = menuWidgets,
                    homeLayout = homeLayout
                )
            }
        }
    }

    protected open fun setIsFromSelectorIfNeeded(menuList: ArrayList<MenuEntity>) {
        // Do nothing
    }

    open fun getHomeLayout(): HomeLayout = FirestoreDb.getInstance().getHomeLayout(context)

    @Suppress("NestedBlockDepth")
    private fun populateMenuList(): ArrayList<MenuEntity> {
        // A failure in flags, layout or query is logged and swallowed; menuList keeps its previous
        // value (an empty list on the first run) and the steps below still run.
        try {
            val flags = MenuDataLoader(context).flags

            val homeLayout = getHomeLayout()
            menuList = getMenuListFromDb(flags, homeLayout)
        } catch (ex: Exception) {
            HyperLog.e("populateMenuList", ex.message ?: "")
        }
        // Widgets get dynamicData before removeEmptyWidgets inspects it, and menuWidgets is set
        // before the banner and webcam checks read it.
        loadWidgets(menuList)
        menuWidgets = loadMenuBannersAndWebcams()
        removeBannersAndWidgetsIfNeeded(menuList)

        return menuList
    }

    @Throws(InterruptedException::class, JSONException::class)
    protected open fun getMenuListFromDb(
        flags: HashMap<String, String>,
        homeLayout: HomeLayout
    ): ArrayList<MenuEntity> = DBManagerAppData.getMenuList(context, flags, homeLayout)

    private fun loadMenuBannersAndWebcams(): MenuWidgets =
        MenuWidgets(getWebcams(), DBManagerAppData.getBanners(context, getBannerReference(context)))

    private fun getWebcams(): ArrayList<WebcamItem> {
        val toRet = ArrayList<WebcamItem>()

        // runBlocking holds the IO thread until the webcam JSON arrives.
        val listJson = runBlocking {
            FirestoreDb.getInstance().getWebcamsSync(context)
        }

        // A blank response yields an empty list without calling the mapper.
        return if (listJson.isNotBlank()) {
            WebcamsListMapper(context).toModel(listJson)
        } else {
            toRet
        }
    }


    open fun loadWidgets(menuList: ArrayList<MenuEntity>) {
        // With no widget items, both the inflation and the database read are skipped.
        if (menuList.none { it.isWidget() }) return

        val widgetListMenu = menuList.filter { it.isWidget() }
        // The widgets read with loadMenu carry today's forecast; without them they are read again.
        val widgets = WidgetInflater().inflate(context, menuList, widgetList ?: DBManagerRtData.getWidgets(context))

        for (widgetMenu in widgetListMenu) {
            val dataTypes = ArrayList<String>()

            // Widget items with a null configJson keep their existing dynamicData.
            widgetMenu.configJson?.let { config ->
                val identifiersRaw = JSONObject(config).get("identifiers")

                if (identifiersRaw.toString().isNotEmpty()) {
                    // For example, "snow, lifts" becomes ["snow", "lifts"], and each entry is
                    // matched exactly against dataType.
                    val identifiers = identifiersRaw.toString().split(",").map { it.trim() }
                    dataTypes.addAll(identifiers)
                }

                // An empty identifiers string leaves dataTypes empty, so dynamicData becomes an
                // empty list and removeEmptyWidgets later drops the item.
                val dynamicData = widgets.filter { dataTypes.contains(it.dataType) }

                widgetMenu.dynamicData = dynamicData
            }
        }
    }

    private fun getWidgets(callback: (ArrayList<RtData_WidgetResortConditions>) -> Unit) {
        // An empty response passes the database widgets through unchanged.
        FirestoreDb.getInstance().getResortForecast(context) { json ->
            if (json.isNotEmpty()) {
                val widgetJsonModel = Gson().fromJson(
                    correctWeatherJsonValue(json),
                    ForecastJsonModel::class.java
                )

                val dayToDisplayTodayWeather =
                    widgetJsonModel.days.firstOrNull { day ->
                        val dateTime = Calendar.getInstance()
                        // Timestamps are in seconds; for example, 1700000000 becomes 1700000000000
                        // ms.
                        dateTime.timeInMillis = day.timestamp.toLong() * 1000
                        val currentDateTime = Calendar.getInstance()

                        // Get first time if the day is today or the first one if it is tomorrow
                        !((dateTime[Calendar.DAY_OF_YEAR] < currentDateTime[Calendar.DAY_OF_YEAR]
                                || dateTime[Calendar.YEAR] < currentDateTime[Calendar.YEAR]))
                    }

                // Only the first height entry is used; an empty heights list yields null.
                val firstHeightEntry = dayToDisplayTodayWeather?.heights?.firstOrNull()

                val todEntry =
                    arrayOf(
                        firstHeightEntry?.tod?.morn,
                        firstHeightEntry?.tod?.after,
                        firstHeightEntry?.tod?.night
                    )

                // Picks the first non-null entry among morning, afternoon and night, or null if
                // all three are null.
                val todToDisplayTodayWeather = todEntry.firstOrNull { it != null }


                val maxTemperature =
                    todToDisplayTodayWeather?.report?.firstOrNull { it.key == "maximum_temperature" }
                val minTemperature =
                    todToDisplayTodayWeather?.report?.firstOrNull { it.key == "minimum_temperature" }
                val weatherSymbol =
                    todToDisplayTodayWeather?.report?.firstOrNull { it.key == "weather_symbol" }

                // Missing values become "", so the widget JSON always has all fields.
                val maxTemperatureCelsius = maxTemperature?.value_celsius ?: ""
                val maxTemperatureFahrenheit = maxTemperature?.value_fahrenheit ?: ""
                val minTemperatureCelsius = minTemperature?.value_celsius ?: ""
                val minTemperatureFahrenheit = minTemperature?.value_fahrenheit ?: ""
                val subtitle = weatherSymbol?.value ?: ""

                val forecastWidgetJson = createForecastWidgetJson(
                    maxTemperatureCelsius,
                    maxTemperatureFahrenheit,
                    minTemperatureCelsius,
                    minTemperatureFahrenheit,
                    subtitle
                )

                // Only the first row whose slide is "weather" gets the new JSON; if there is none,
                // the list is passed on unchanged.
                val widgetList = DBManagerRtData.getWidgets(context)
                val widget = widgetList.firstOrNull { it.slide == "weather" }
                widget?.json = forecastWidgetJson

                callback(widgetList)
            } else {
                val widgetList = DBManagerRtData.getWidgets(context)
                callback(widgetList)
            }
        }
    }

    /**
     * Serializes the maximum entry before the minimum one, and passes the subtitle for both of the
     * model's last two text fields.
     */
    private fun createForecastWidgetJson(
        maxTemperatureCelsius: String,
        maxTemperatureFahrenheit: String,
        minTemperatureCelsius: String,
        minTemperatureFahrenheit: String,
        subtitle: String
    ): String {
        val listData = ArrayList<ForecastWidgetJsonModel.Data?>()

        listData.add(
            ForecastWidgetJsonModel.Data(
                "LAB_WEATHER_MAX_TEMPERATURE",
                maxTemperatureCelsius,
                maxTemperatureFahrenheit,
                "temperature"
            )
        )

        listData.add(
            ForecastWidgetJsonModel.Data(
                "LAB_WEATHER_MIN_TEMPERATURE",
                minTemperatureCelsius,
                minTemperatureFahrenheit,
                "temperature"
            )
        )

        val forecastWidgetJsonModel = ForecastWidgetJsonModel(
            "LAB_WIDGET_WEATHER_TODAY",
            ForecastWidgetJsonModel.OpenSection("weather"),
            listData,
            subtitle,
            subtitle
        )

        return Gson().toJson(forecastWidgetJsonModel)
    }


    /**
     * Banner and webcam checks read menuWidgets, and the empty-widget check reads dynamicData, so
     * this runs after both are filled.
     */
    private fun removeBannersAndWidgetsIfNeeded(menuList: ArrayList<MenuEntity>) {
        removeBannersIfNeeded(menuList)
        removeWebcamsIfNeeded(menuList)
        removeEmptyWidgets(menuList)
    }

    private fun removeBannersIfNeeded(menuList: ArrayList<MenuEntity>) {
        val banners = menuWidgets?.bannersList

        if (banners.isNullOrEmpty()) {
            // Only banner items without configJson are removed; configured banner items stay even
            // when there are no banners.
            menuList.removeIf { it.internalName == "banners" && it.configJson == null }
        }
    }

    private fun removeWebcamsIfNeeded(menuList: ArrayList<MenuEntity>) {
        if (!webcamsCanBeShown(menuWidgets?.webcamList, context)) {
            menuList.removeIf { it.internalName == "widget_webcams" }
        }
    }

    private fun removeEmptyWidgets(menuList: ArrayList<MenuEntity>) {
        val widgets = menuList.filter { it.isWidget() }
        // dynamicData that is null or not a List counts as empty.
        val emptyWidgets = widgets.filter {
            (it.dynamicData as? List<*>).isNullOrEmpty()
        }

        // removeAll drops every element equal to one in the set.
        menuList.removeAll(emptyWidgets.toSet())
    }

    private fun getBannerReference(context: Context): String {
        // For example, resort id 42 in summer gives "profile_42_summer".
        var toRet = "profile_${Globalvariables.getIdResort(context)}"
        if (CorePreferences.isSummer(context)) {
            toRet += "_summer"
        }

        return toRet
    }

    private fun saveMenuListForTesting(menuList: ArrayList<MenuEntity>) {
        // The list is stored only when Utils.isRunningTest returns true.
        if (Utils.isRunningTest()) {
            GlobalVariablesTest.setHomeMenuList(menuList)
        }
    }
}
