/*
 * Loads webcams on an IO coroutine and exposes them as a read-only StateFlow. getWebcams fetches
 * the raw data synchronously from FirestoreDb, maps non-blank data with WebcamsListMapper and
 * publishes a new WebcamsListUiState. onCleared cancels the stored job.
 */
package com.syrivan.core.app.viewmodels.webcamslist

import android.content.Context

import androidx.lifecycle.ViewModel

import com.syrivan.core.data.webcamslist.mappers.WebcamsListMapper
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.webcams.model.WebcamItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebcamsListViewModel : ViewModel() {
    /**
     * Holds only the latest launch, because each getWebcams call replaces this reference, so
     * onCleared cancels only that job.
     */
    private var getWebcamsJob: Job? = null
    private var context: Context? = null

    internal val _uiState = MutableStateFlow(WebcamsListUiState(false))
    val uiState: StateFlow<WebcamsListUiState> = _uiState.asStateFlow()

    /**
     * Kept between calls, so after a blank response the previous list stays and containsData can
     * still be true alongside the error.
     */
    internal var webcams = ArrayList<WebcamItem>()

    fun getWebcams(context: Context) {
        this.context = context

        getWebcamsJob =
            CoroutineScope(Dispatchers.IO).launch {
                val webcamsData =
                    FirestoreDb.getInstance().getWebcamsSync(context)
                var error = ""
                if (webcamsData.isNotBlank()) {
                    val mapper = WebcamsListMapper(context)
                    webcams = mapper.toModel(webcamsData)
                } else {
                    error = "No webcams found"
                }
                _uiState.value =
                    WebcamsListUiState(
                        containsData = webcams.isNotEmpty(),
                        webcams = webcams,
                        error = error,
                    )
            }
    }

    override fun onCleared() {
        getWebcamsJob?.cancel()
        super.onCleared()
    }
}
