/*
 * Receives each TouristicObjectUiState while the activity is resumed and drives the screen from
 * it. States with data are mapped to DTOs and rendered with TouristicObjectList, and a response
 * without data shows the placeholder instead. It writes currentFilterStatus and rebuilds the
 * options menu so the filter action can appear. Its callbacks edit the shared filters in
 * Globalvariables and then ask the activity to refetch.
 */
package com.syrivan.core.ui.bridge.touristicobject.list

import com.syrivan.core.app.viewmodels.touristicobject.TouristicObjectUiState
import com.syrivan.core.ui.bridge.touristicobject.detail.TouristicObjectDetailActivity
import com.syrivan.core.ui.compose.composable.touristicobject.list.TouristicObjectList
import com.syrivan.skitudelibrary.Globalvariables
import kotlinx.coroutines.flow.FlowCollector

internal class TouristicObjectStateCollector(
    private val activity: TouristicObjectListActivity
) : FlowCollector<TouristicObjectUiState> {

    override suspend fun emit(value: TouristicObjectUiState) {

        if (value.containsData) {
            val data = activity.mapDataToDto(value.data)
            // Saved global filters win. Otherwise defaults are built from the data and kept only
            // in currentFilterStatus, not stored globally.
            val filters = Globalvariables.getTouristicObjectFilters().ifEmpty {
                activity.setupInitialFilterStatus(value.data)
            }
            activity.currentFilterStatus = filters
            activity.invalidateOptionsMenu()
            activity.binding.composeView.setContent {
                // The chips come from the global filters, not from the derived defaults. Removing
                // a chip switches off the first equal value found across all filters.
                TouristicObjectList(
                    data,
                    Globalvariables.getTouristicObjectFilters(),
                    deleteFilterCallback = { filter ->
                        val globalFilters = Globalvariables.getTouristicObjectFilters()
                        globalFilters.flatMap {
                            it.values
                        }.first {
                            it == filter
                        }
                            .setValue(false)
                        if (globalFilters.flatMap {
                                it.values
                            }.all {
                                it.value == false
                            }
                        ) {
                            // Once every value is off, defaults rebuilt from this emission's data
                            // replace the global list. In either case the list is fetched again.
                            Globalvariables.setTouristicObjectFilters(
                                activity.setupInitialFilterStatus(
                                    value.data
                                )
                            )

                        } else Globalvariables.setTouristicObjectFilters(globalFilters)
                        activity.applyFilters()
                    },
                    openDetailCallback = {
                        val touristicObject =
                            value.data.first { touristicObject -> touristicObject.uuid == it }
                        TouristicObjectDetailActivity.open(
                            touristicObject,
                            activity.context
                        )
                    },
                    activity.context
                )
            }
            // Hidden only after new content is set, so the spinner stays visible until the list is
            // replaced.
            activity.hideProgressBar()
        }
        // Runs after the data branch; only a response without data shows the placeholder.
        if (value.hasResponse && !value.containsData) {
            activity.hideProgressBar()
            activity.showPlaceholder()
        }
    }
}
