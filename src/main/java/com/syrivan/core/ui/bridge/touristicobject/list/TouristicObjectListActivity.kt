/*
 * Shows a list of touristic objects that TouristicObjectViewmodel loads for the filter string
 * passed in the launch intent. TouristicObjectStateCollector renders the list through Compose and
 * calls back into mapDataToDto, setupInitialFilterStatus, hideProgressBar and showPlaceholder.
 * Filter choices travel through Globalvariables: the shared list is cleared on create and on
 * destroy, edited on the filter screen opened from the menu, and read again by applyFilters on
 * every resume after the first. The search view refetches on each text change. The first location
 * event, or a reported location grant, reloads the list so distances can be shown.
 */
package com.syrivan.core.ui.bridge.touristicobject.list

import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syrivan.core.app.viewmodels.touristicobject.TouristicObjectViewmodel
import com.syrivan.core.data.touristicobject.model.TouristicObjectDto
import com.syrivan.core.domain.model.shared.Coordinates
import com.syrivan.core.domain.model.touristicobject.TouristicObject
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilter
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilterType
import com.syrivan.core.ui.bridge.touristicobject.filter.TouristicObjectFilterActivity
import com.syrivan.core.ui.compose.model.touristicobject.TouristicObjectInfo
import com.syrivan.core.ui.compose.utils.ResourceUtils
import com.syrivan.skitudelibrary.EventBusEvents
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.UnitConverter
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databinding.ComposableActivityBinding
import com.syrivan.skitudelibrary.helper.PermissionsHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import org.apache.commons.lang3.tuple.MutablePair
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TouristicObjectListActivity : SkitudeActivity() {

    /**
     * Source of uiState. Every fetch in this class goes through getData with the launch filter
     * string.
     */
    private val viewModel: TouristicObjectViewmodel by viewModels()
    /**
     * Skips applyFilters on the first onResume, because onCreate has already asked for the
     * unfiltered data.
     */
    private var firstTime = true
    /**
     * Filter extra from the launch intent, passed unchanged to every getData call. It is empty
     * when the extra is missing.
     */
    private var filter: String = ""
    private var titleName: String = ""
    /**
     * Set by the first LocationChanged event and never cleared, so only that first event reloads
     * the list.
     */
    private var hasLocation = false

    lateinit var context: Context
    lateinit var binding: ComposableActivityBinding

    /**
     * Written by the state collector with either the saved global filters or defaults built from
     * the data. The menu reads it to decide whether the filter action is shown, and it is handed
     * to the filter screen when no global filters are saved.
     */
    var currentFilterStatus: List<TouristicObjectFilter> = listOf()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts from an empty shared filter list so filters left in Globalvariables by an earlier
        // screen don't apply to this list.
        Globalvariables.setTouristicObjectFilters(emptyList())
        // Requests location only when fine location isn't granted. The LocationPermissionEnabled
        // subscriber below reloads when a grant is reported.
        requestLocationPermissions()
        // binding must exist before setupAppBar and observeViewModel, which both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.composable_activity)

        titleName = intent.extras?.getString(TITLE_BUNDLE, "") ?: ""
        filter = intent.extras?.getString(FILTER_BUNDLE, "") ?: ""
        context = this
        title = titleName
        sendScreenNameToAnalytics()
        setupAppBar()
        // Shows the progress bar now, but collection only starts once the activity reaches
        // RESUMED.
        observeViewModel()

        // Initial load with neither search text nor filters passed.
        viewModel.getData(context, filter)
    }

    override fun onResume() {
        super.onResume()
        // The filter screen returns here through onResume, so each later resume refetches with
        // whatever filters are now stored in Globalvariables.
        if (!firstTime) {
            applyFilters()
        }
        firstTime = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared filters again so the next list screen starts without them.
        Globalvariables.setTouristicObjectFilters(emptyList())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when {
            id == android.R.id.home -> {
                finish()
                true
            }

            // Opens the filter screen with the saved global filters, or with the defaults derived
            // from the data when nothing has been saved yet.
            id == R.id.timeline_filter -> {
                val filters = Globalvariables.getTouristicObjectFilters()
                TouristicObjectFilterActivity.open(
                    filters.ifEmpty {
                        currentFilterStatus
                    },
                    context
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem: MenuItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as androidx.appcompat.widget.SearchView
        val searchButton = searchView.findViewById<ImageView>(R.id.search_button)
        // Prefers a seasonal image file from DynamicResources and falls back to the bundled summer
        // or default drawable when no file exists. The filter and back icons below use the same
        // rule.
        val searchImage =
            DynamicResources(this).getImageAccordingToSeason("icon_navigationbar_search")
        if (searchImage != null && searchImage.exists()) {
            val myBitmap = BitmapFactory.decodeFile(searchImage.absolutePath)
            searchButton.setImageBitmap(myBitmap)
        } else {
            searchButton
                .setImageResource(
                    if (CorePreferences.isSummer(baseContext)
                    )
                        R.drawable.icon_navigationbar_search_summer
                    else
                        R.drawable.icon_navigationbar_search
                )
        }
        val searchTextView =
            searchView.findViewById<TextView>(R.id.search_src_text)
        searchTextView.setTextColor(AppColors.getInstance(baseContext).navigationbar_text_color)
        // The hint uses the navigation bar text colour, passed through addTransperency with the
        // value 60.
        searchTextView.setHintTextColor(
            Color.parseColor(
                AppColors.getInstance(
                    baseContext
                ).addTransperency(
                    AppColors.getInstance(
                        baseContext
                    ).navigationbar_text_color_string, 60
                )
            )
        )
        val searchCloseIcon =
            searchView.findViewById<ImageView>(R.id.search_close_btn)
        searchCloseIcon.setColorFilter(
            AppColors.getInstance(baseContext).navigationbar_text_color,
            PorterDuff.Mode.SRC_ATOP
        )
        searchItem.isVisible = true
        // Int.MAX_VALUE lets the expanded search view use the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the default handling, since the list already
            // follows every text change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Each keystroke refetches with the launch filter and the typed text. No filter list
            // is passed on this path.
            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.getData(context, filter, newText)
                return false
            }
        })
        // The filter action becomes visible only once filters exist, either saved globally or
        // derived by the collector. The collector calls invalidateOptionsMenu after data arrives,
        // which runs this method again.
        if (Globalvariables.getTouristicObjectFilters().size > 0 || currentFilterStatus.isNotEmpty()) {
            val filterItem = menu.findItem(R.id.timeline_filter)
            val filterImage =
                DynamicResources(this).getImageAccordingToSeason("icon_navigationbar_filter")
            if (filterImage != null && filterImage.exists()) {
                val myBitmap = BitmapFactory.decodeFile(filterImage.absolutePath)
                val icon = BitmapDrawable(resources, myBitmap)
                filterItem.icon = icon
            } else {
                filterItem
                    .setIcon(
                        if (CorePreferences.isSummer(
                                this
                            )
                        )
                            R.drawable.icon_navigationbar_filter_summer
                        else
                            R.drawable.icon_navigationbar_filter
                    )
            }
            filterItem.isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // The guard prevents registering twice, which greenrobot EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this@TouristicObjectListActivity)) {
            EventBus.getDefault().register(this@TouristicObjectListActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        // When fine or background location permission is held, posts an UpdateLocationUpdates
        // event with these fixed arguments on leaving the screen.
        if (PermissionsHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this) ||
            PermissionsHelper.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, this)
        ) {
            EventBus.getDefault()
                .post(EventBusEvents.UpdateLocationUpdates(5000, 30000, 30000, 102))
        }
        // Unregisters so the subscribers below receive nothing while the activity is stopped.
        if (EventBus.getDefault().isRegistered(this@TouristicObjectListActivity)) {
            EventBus.getDefault().unregister(this@TouristicObjectListActivity)
        }
    }

    /**
     * Colours the toolbar and status bar from AppColors, installs the toolbar as the action bar
     * and picks the back icon.
     */
    @Suppress("DEPRECATION")
    private fun setupAppBar() {
        binding.appBarLayout.appBar.setBackgroundColor(AppColors.getInstance(this).primary_color)
        binding.appBarLayout.appBar.setTitleTextColor(AppColors.getInstance(this).navigationbar_text_color)
        val toolbar: Toolbar = binding.appBarLayout.appBar
        // supportActionBar below refers to this toolbar only after this call.
        setSupportActionBar(toolbar)
        window.statusBarColor = AppColors.getInstance(this).dark_primary_color

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val backButton =
            DynamicResources(this).getImageAccordingToSeason("icon_navigationbar_return")
        if (backButton != null && backButton.exists()) {
            val myBitmap = BitmapFactory.decodeFile(backButton.absolutePath)
            val icon = BitmapDrawable(resources, myBitmap)
            supportActionBar?.setHomeAsUpIndicator(icon as Drawable)
        } else {
            supportActionBar?.setHomeAsUpIndicator(
                if (CorePreferences.isSummer(this)
                )
                    R.drawable.icon_navigationbar_return_summer
                else
                    R.drawable.icon_navigationbar_return
            )
        }
    }

    private fun showProgressBar() {
        // Tints the indeterminate spinner with the accent colour before showing it. The safe call
        // skips tinting when there is no indeterminate drawable.
        binding.progressBar.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                AppColors.getInstance(context).accent_color, BlendModeCompat.SRC_IN
            )
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Called by the collector after content is set, or when a response without data arrives.
     */
    internal fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Called by the collector only for a response that has no data.
     */
    internal fun showPlaceholder() {
        binding.placeholder.placeholderBackground.visibility = View.VISIBLE
        binding.placeholder.placeholderText.visibility = View.VISIBLE
        binding.placeholder.placeholderText.text = getString(R.string.LAB_NO_DATA)
    }

    private fun observeViewModel() {
        showProgressBar()
        this.lifecycleScope.launch {
            // repeatOnLifecycle(RESUMED) starts collection on each resume and cancels it on pause,
            // so a new collector runs only while the screen is resumed.
            this@TouristicObjectListActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(TouristicObjectStateCollector(this@TouristicObjectListActivity))
            }
        }
    }

    /**
     * Builds one DTO per object in input order. Each DTO uses the localized name when present and
     * the object's own name otherwise, the first image or an empty string, and the info lines from
     * getDtoInfo.
     */
    internal fun mapDataToDto(data: List<TouristicObject>): List<TouristicObjectDto> {
        return data.fold(mutableListOf()) { accumulator, it ->
            accumulator.apply {
                add(
                    element = TouristicObjectDto(
                        id = it.uuid,
                        title = it.languageResources.name ?: it.name,
                        coverImage = it.images?.firstOrNull() ?: "",
                        info = getDtoInfo(it)
                    )
                )
            }
        }
    }

    /**
     * Collects the icon-and-text lines shown under each item. Services get ticket, type and
     * location lines and events get date lines. Any other category gets only the state line, when
     * one applies.
     */
    private fun getDtoInfo(touristicObject: TouristicObject): MutableList<TouristicObjectInfo> {
        val infoTexts = mutableListOf<TouristicObjectInfo>()

        // A null or empty state adds nothing. Otherwise the label and icon are looked up by names
        // built from the state.
        touristicObject.state?.let {
            if (it.isNotEmpty()) {
                val stateLabel =
                    Utils.getStringResourceByName(
                        "LAB_FACILITIES_STATUS_" + touristicObject.state,
                        context
                    )
                var color = 0xFF1C1C1C
                val iconId =
                    Utils.getDrawableIdByName("icon_facilities_status_" + touristicObject.state, context)
                // The state line is added only when both lookups succeed: a non-empty label and a
                // non-zero drawable id.
                if (stateLabel.isNotEmpty() && iconId != 0) {
                    infoTexts.add(
                        TouristicObjectInfo(
                            iconId,
                            stateLabel,
                            textColor = ComposeColor(color),
                            isBold = true
                        )
                    )
                }
            }
        }

        // Ticket counts are shown only when positive. A null or zero count adds no line.
        if (touristicObject.category == "service") {
            touristicObject.tickets?.let {
                if (it > 0) {
                    infoTexts.add(
                        TouristicObjectInfo(
                            image = R.drawable.ticket,
                            text = context.getString(
                                R.string.LAB_TOURISTIC_OBJECT_LIST_TICKETS,
                                it.toString()
                            )
                        )
                    )
                }
            }
            // The type text is a string resource looked up by the object's type name.
            infoTexts.add(
                TouristicObjectInfo(
                    image = R.drawable.type,
                    text = ResourceUtils.getStringByName(touristicObject.type, context)
                )
            )
            // A distance needs both the last device location from Globalvariables and the object's
            // coordinates. If either is missing, distance stays null.
            val currentLocation = Globalvariables.getmLastLocation()
            val currentCoordinates = currentLocation?.let {
                Coordinates(it.latitude, it.longitude)
            }
            val touristicObjectCoordinates: Coordinates? = touristicObject.coordinates

            val distance = if (currentCoordinates != null && touristicObjectCoordinates != null) {
                Utils.distanceBetween(
                    currentCoordinates.latitude,
                    currentCoordinates.longitude,
                    touristicObjectCoordinates.latitude,
                    touristicObjectCoordinates.longitude
                )
            } else null

            // distanceWork formats the distance. A null distance or a null formatted result both
            // give an empty text.
            val distanceText = distance?.let {
                Utils.distanceWork(this.context, it) ?: ""
            } ?: ""

            // Despite its name, this only reflects whether the object itself has coordinates.
            val isLocationInitialized = touristicObjectCoordinates != null

            // With a zone and a distance, the text is the zone, the AT_DISTANCE string and the
            // distance text. With a distance only, it is just the distance text. Otherwise it is
            // the zone alone, or empty when there is no zone.
            val string = when {
                touristicObject.zone != null && isLocationInitialized && distance != null ->
                    "${touristicObject.zone} ${getString(R.string.AT_DISTANCE)} $distanceText"

                touristicObject.zone == null && isLocationInitialized && distance != null -> {
                    distanceText
                }

                touristicObject.zone != null && !isLocationInitialized ->
                    touristicObject.zone


                touristicObject.zone != null -> {
                    touristicObject.zone
                }

                else -> ""
            }

            // A blank text adds no location line. This includes the case with no zone where
            // distanceWork returned null.
            if (string.isNotBlank())
                infoTexts.add(
                    TouristicObjectInfo(
                        image = R.drawable.location,
                        text = string
                    )
                )

        } else {
            // A start date alone gives one calendar line. Start and end dates give labelled start
            // and end lines. An end date without a start date shows nothing.
            if (touristicObject.category == "event") {
                val startDate = touristicObject.startDate
                val endDate = touristicObject.endDate
                if (startDate != null && endDate == null) {
                    // LocalDate.parse expects ISO yyyy-MM-dd text and throws
                    // DateTimeParseException for anything else. The pattern prints the month
                    // abbreviation in the default locale.
                    val parsedStartDate = LocalDate.parse(startDate)
                    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
                    val formattedDateStart: String = formatter.format(parsedStartDate)
                    infoTexts.add(
                        TouristicObjectInfo(
                            image = R.drawable.calendar,
                            text = formattedDateStart
                        )
                    )
                }
                if (startDate != null && endDate != null) {
                    val parsedStartDate = LocalDate.parse(startDate)
                    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
                    val formattedDateStart: String = formatter.format(parsedStartDate)
                    infoTexts.add(
                        TouristicObjectInfo(
                            image = R.drawable.calendar,
                            text = "${this.getString(R.string.LAB_TOURISTIC_OBJECT_START_DATE)} $formattedDateStart"
                        )
                    )
                    val parsedEndDate = LocalDate.parse(endDate)
                    val formatterEnd = DateTimeFormatter.ofPattern("dd MMM yyyy")
                    val formattedDateEnd: String = formatterEnd.format(parsedEndDate)
                    infoTexts.add(
                        TouristicObjectInfo(
                            image = R.drawable.calendar_end,
                            text = "${this.getString(R.string.LAB_TOURISTIC_OBJECT_END_DATE)} $formattedDateEnd"
                        )
                    )
                }
            }
        }
        return infoTexts
    }

    /**
     * Builds default filters from the loaded objects, in this order: age, height, type, ride
     * audience, thrill level, zone. Age and height become dropdowns with an all option selected
     * first. The rest become switches with every value on. A filter is added only when its values
     * differ enough to choose between.
     */
    internal fun setupInitialFilterStatus(data: List<TouristicObject>): List<TouristicObjectFilter> {
        val filterList = mutableListOf<TouristicObjectFilter>()

        // Text values are sorted alphabetically. Ages and heights stay unsorted because
        // listAllValues turns them into a numeric range.
        val typeList = data.map { it.type }.distinct().sorted()
        val minHeightList = data.mapNotNull { it.minHeight?.toString() }.distinct()
        val maxHeightList = data.mapNotNull { it.maxHeight?.toString() }.distinct()
        val ageList = data.mapNotNull { it.minAge?.toString() }.distinct()
        val rideAudienceList =
            data.mapNotNull { it.languageResources.rideAudience }.distinct().sorted()
        val thrillLevelList =
            data.mapNotNull { it.languageResources.rideThrill }.distinct().sorted()
        val zoneList = data.mapNotNull { it.zone }.distinct().sorted()
        // The age filter needs at least two distinct minimum ages.
        if (ageList.size > 1) {
            // Every generated age starts unselected, and the all-ages entry inserted at index 0
            // starts selected, so the dropdown opens on all ages.
            val ageListComplete =
                listAllValues(
                    ageList.fold(mutableListOf()) { acc, age ->
                        acc.add(element = MutablePair(age, false))
                        acc
                    },
                    null,
                    false
                )
            ageListComplete.add(
                0, MutablePair(
                    ResourceUtils.getStringByName("LAB_TOURISTIC_OBJECT_ALL_AGES", context),
                    true
                )
            )
            filterList.add(
                TouristicObjectFilter(
                    "LAB_TOURISTIC_OBJECT_VISITOR_AGE",
                    R.string.LAB_TOURISTIC_OBJECT_DETAIL_REQUIREMENTS,
                    ageListComplete,
                    TouristicObjectFilterType.DROPDOWN
                )
            )
        }

        // The height filter needs more than two distinct values in either list. In imperial mode
        // each centimetre value is converted with cmToInches first, so the range and its units are
        // in inches.
        if (minHeightList.size > 2 || maxHeightList.size > 2) {
            val minHeightMutableList =
                minHeightList.fold(mutableListOf<MutablePair<String, Boolean>>()) { acc, minHeight ->
                    acc.add(element = MutablePair(minHeight.let {
                        if (CorePreferences.getUnitSystem(context) == "imperial"
                        ) UnitConverter
                            .cmToInches(it.toInt())
                            .toString() else it
                    }, false))
                    acc
                }

            val maxHeightMutableList =
                maxHeightList.fold(mutableListOf<MutablePair<String, Boolean>>()) { acc, maxHeight ->
                    acc.add(element = MutablePair(maxHeight.let {
                        if (CorePreferences.getUnitSystem(context) == "imperial"
                        ) UnitConverter
                            .cmToInches(
                                it.toInt()
                            )
                            .toString() else it
                    }, false))
                    acc
                }
            val heightsListComplete =
                listAllValues(minHeightMutableList, maxHeightMutableList, true)
            heightsListComplete.add(
                0,
                MutablePair(
                    ResourceUtils.getStringByName("LAB_TOURISTIC_OBJECT_ALL_HEIGHTS", context),
                    true
                )
            )
            filterList.add(
                TouristicObjectFilter(
                    "LAB_TOURISTIC_OBJECT_VISITOR_HEIGHT",
                    R.string.LAB_TOURISTIC_OBJECT_DETAIL_REQUIREMENTS,
                    heightsListComplete,
                    TouristicObjectFilterType.DROPDOWN
                )
            )
        }
        // A single distinct value gives no switch filter, because there would be nothing to
        // switch.
        if (typeList.isNotEmpty() && typeList.size > 1)
            filterList.add(
                TouristicObjectFilter(
                    "type",
                    R.string.LAB_TOURISTIC_OBJECT_FILTERS_TYPES,
                    typeList.fold(mutableListOf()) { acc, type ->
                        acc.add(element = MutablePair(type, true))
                        acc
                    },
                    TouristicObjectFilterType.SWITCH
                )
            )
        if (rideAudienceList.isNotEmpty() && rideAudienceList.size > 1)
            filterList.add(
                TouristicObjectFilter(
                    "ride_audience",
                    R.string.LAB_TOURISTIC_OBJECT_DETAIL_RIDE_AUDIENCE,
                    rideAudienceList.fold(mutableListOf()) { acc, rideAudience ->
                        acc.add(element = MutablePair(rideAudience, true))
                        acc
                    },
                    TouristicObjectFilterType.SWITCH
                )
            )

        if (thrillLevelList.isNotEmpty() && thrillLevelList.size > 1)
            filterList.add(
                TouristicObjectFilter(
                    "thrill_level",
                    R.string.LAB_TOURISTIC_OBJECT_DETAIL_THRILL_LEVEL,
                    thrillLevelList.fold(mutableListOf()) { acc, thrillLevel ->
                        acc.add(element = MutablePair(thrillLevel, true))
                        acc
                    },
                    TouristicObjectFilterType.SWITCH
                )
            )

        if (zoneList.isNotEmpty() && zoneList.size > 1)
            filterList.add(
                TouristicObjectFilter(
                    "zone",
                    R.string.LAB_TITLE_ZONE,
                    zoneList.fold(mutableListOf()) { acc, zone ->
                        acc.add(element = MutablePair(zone, true))
                        acc
                    },
                    TouristicObjectFilterType.SWITCH
                )
            )

        return filterList
    }

    /**
     * Expands numeric strings into every integer from the smallest to the largest value across
     * both lists, marking the first with < and the last with +. For example, ages 6 and 12 with no
     * max list give min = min(6, 300) = 6 and max = max(12, 0) = 12, so the result is <6, 7, 8, 9,
     * 10, 11, 12+. With units, heights 100 to 190 give <100 cm … 190 cm+. Every key must parse as
     * Int, or toInt throws.
     */
    private fun listAllValues(
        minValues: MutableList<MutablePair<String, Boolean>>,
        maxValues: MutableList<MutablePair<String, Boolean>>?,
        addHeightUnits: Boolean = false
    ): MutableList<MutablePair<String, Boolean>> {
        // 300 and 0 stand in for an empty or missing list, so they lose the min and max
        // comparisons against real values between 0 and 300.
        val defaultMinHeight = 300
        val minListMin = minValues.minOfOrNull { it.key.toInt() } ?: defaultMinHeight
        val minListMax = minValues.maxOfOrNull { it.key.toInt() } ?: 0
        var maxListMin = maxValues?.minOfOrNull { it.key.toInt() } ?: defaultMinHeight
        val maxListMax = maxValues?.maxOfOrNull { it.key.toInt() } ?: 0
        val min = min(minListMin, maxListMin)
        val max = max(minListMax, maxListMax)

        val newMinList = mutableListOf<MutablePair<String, Boolean>>()

        for (value in min..max) {
            // A minimum of 0 or less gets no < prefix. When min equals max, the single entry gets
            // both marks.
            val prefix = if (value == min && value > 0) "<" else ""
            val suffix = if (value == max) "+" else ""

            var result = prefix + value + suffix

            if (addHeightUnits)
                result = prefix + addHeightUnits(value.toString()) + suffix

            newMinList.add(MutablePair(result, false))
        }

        return newMinList
    }

    private fun addHeightUnits(value: String): String {
        return if (CorePreferences.getUnitSystem(context) == "imperial")
            "$value\u201c" else "$value cm"
    }

    /**
     * Refetches with the launch filter, no search text and the filters stored in Globalvariables.
     * Called on later resumes and after a filter chip is removed.
     */
    internal fun applyFilters() {
        val filters = Globalvariables.getTouristicObjectFilters()
        viewModel.getData(this, filter, null, filters)
    }

    private fun requestLocationPermissions() {
        if (!PermissionsHelper.checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                this
            )
        ) {
            Utils.requestLocation(this)
        }
    }

    /**
     * Reloads with the launch filter only, so neither saved filters nor search text are passed on
     * this path.
     */
    @Subscribe
    fun locationPermissionEnabled(locationPermissionEnabled: EventBusEvents.LocationPermissionEnabled) {
        if (locationPermissionEnabled.isLocationPermisionGranted) {
            reloadView()
        }
    }

    /**
     * Only the first location fix reloads, so distances appear once a location exists. Later fixes
     * leave the list as it is.
     */
    @Subscribe
    fun changedLocation(locationChanged: EventBusEvents.LocationChanged) {
        if (!hasLocation) {
            hasLocation = true
            reloadView()
        }
    }

    private fun reloadView() {
        viewModel.getData(context, filter)
    }

    /**
     * Deferred through the decor view's message queue, so it runs after the current lifecycle call
     * has finished.
     */
    fun sendScreenNameToAnalytics() {
        window.decorView.post {
            Utils.sendScreenNameToAnalytics("snow_report", this, null)
        }
    }

    companion object {
        const val FILTER_BUNDLE = "filter"
        const val TITLE_BUNDLE = "title"

        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. onCreate reads
         * filter and title back through the bundle keys above.
         */
        fun open(
            context: Context,
            filter: String,
            title: String
        ) {
            val intent = Intent(context, TouristicObjectListActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString(FILTER_BUNDLE, filter)
                    putString(TITLE_BUNDLE, title)
                }
                putExtras(bundle)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
