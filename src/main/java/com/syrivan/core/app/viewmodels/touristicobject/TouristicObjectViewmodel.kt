package com.syrivan.core.app.viewmodels.touristicobject

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrivan.core.data.touristicobject.mapper.TouristicObjectMapper
import com.syrivan.core.domain.model.touristicobject.TouristicObject
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilter
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilterType
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.UnitConverter
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBRtData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Loads the touristic objects of the season (the resort database's rows and the Firestore
 * documents), keeps those of the list's selection key (all when it is blank), then those whose name
 * holds the search text and those the filters let through. Every load is published, even an equal
 * one, so the list redraws with what changed outside the data (the device's location).
 */
class TouristicObjectViewmodel : ViewModel() {
    /**
     * replay = 1 gives a collector that subscribes after a load the last list. Unlike a StateFlow,
     * an equal list is emitted again.
     */
    private val _uiState = MutableSharedFlow<TouristicObjectUiState>(replay = 1)
    val uiState: SharedFlow<TouristicObjectUiState> = _uiState.asSharedFlow()

    fun getData(
        context: Context,
        filter: String,
        search: String? = null,
        filters: List<TouristicObjectFilter>? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // With no stored season the objects of "winter" are loaded.
            val season = CorePreferences.getSeasonMode(context, "winter")
            val mapper = TouristicObjectMapper(context)
            val rtData = mapper.toModel(DBRtData.get(context).touristicObjectsDao().getItems(season))
            // Database rows are already read for the season; Firestore documents are kept when
            // timeOfYear is "always", the season, or the literal text "null".
            val firestore = mapper.toModel(FirestoreDb.getInstance().getTouristicObjectsSync(context))
                .filter { it.timeOfYear == "always" || it.timeOfYear == season || it.timeOfYear == "null" }
            // Sorting comes first, and sortedByDescending is stable, so equal priorities keep
            // database rows ahead of Firestore ones. A blank filter keeps every object; otherwise
            // one without selections is dropped. The search matches the translated name, else the
            // name, ignoring case. No filters, or an empty list, lets everything through.
            val data = (rtData + firestore)
                .sortedByDescending { it.priority }
                .filter { filter.isBlank() || it.selections.orEmpty().any { selection -> selection.key == filter } }
                .filter { search.isNullOrBlank() || (it.languageResources.name ?: it.name).contains(search, ignoreCase = true) }
                .filter { touristicObject -> filters.orEmpty().all { touristicObject.passes(it, context) } }
            // hasResponse is true exactly when the list is empty, so the screen can tell "nothing
            // found" from "not loaded yet".
            _uiState.emit(TouristicObjectUiState(containsData = data.isNotEmpty(), hasResponse = data.isEmpty(), data = data))
        }
    }

    private fun TouristicObject.passes(filter: TouristicObjectFilter, context: Context): Boolean =
        when (filter.type) {
            // A switch group lets through the objects whose value is switched on, and those without a value.
            TouristicObjectFilterType.SWITCH -> {
                // A key other than these four gives null, so such a switch group lets every object
                // through.
                val value = when (filter.key) {
                    "type" -> type
                    "ride_audience" -> languageResources.rideAudience
                    "thrill_level" -> languageResources.rideThrill
                    "zone" -> zone
                    else -> null
                }
                value == null || filter.values.any { it.key == value && it.value }
            }
            // A dropdown's first entry means "all"; another entry is an age or a height the object must admit.
            TouristicObjectFilterType.DROPDOWN -> {
                // The chosen entry is the first one switched on; with none, or with no entries at
                // all, the object passes and first() is never reached.
                val choice = filter.values.firstOrNull { it.value }
                // The number is the first run of digits in the entry's key, e.g. "120 cm" gives
                // 120 and "12+" gives 12. A key without digits lets every object through.
                val number = choice?.key?.let { Regex("\\d+").find(it)?.value?.toInt() }
                // For the age filter, an object without a minimum age admits every age; otherwise
                // it passes when minAge <= the chosen age.
                if (choice == null || choice == filter.values.first() || number == null) {
                    true
                } else if (filter.key == "LAB_TOURISTIC_OBJECT_VISITOR_AGE") {
                    (minAge ?: 0) <= number
                } else {
                    // Heights are stored in centimetres. In imperial the chosen number is in
                    // inches, so the bounds are converted first: a 100 cm minimum compares as
                    // about 39 inches.
                    val imperial = CorePreferences.getUnitSystem(context) == "imperial"
                    val min = minHeight?.let { if (imperial) UnitConverter.cmToInches(it) else it }
                    // A missing bound is open, so an object with neither bound passes every
                    // height.
                    val max = maxHeight?.let { if (imperial) UnitConverter.cmToInches(it) else it }
                    (min == null || min <= number) && (max == null || number <= max)
                }
            }
        }
}
