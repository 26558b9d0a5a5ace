/*
 * Holds the snow report screen's state and hands loading to SnowReportDataLoader, which is built
 * with the context and this view model and invoked at once.
 */
package com.syrivan.core.app.viewmodels.snowreport

import android.content.Context
import androidx.lifecycle.ViewModel
import com.syrivan.core.domain.model.snowreport.SnowReport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SnowReportViewModel : ViewModel() {
    /**
     * Internal, so code in this module can publish to it; the screen sees only uiState.
     */
    internal val _uiState = MutableStateFlow(SnowReportUiState())
    val uiState: StateFlow<SnowReportUiState> = _uiState.asStateFlow()

    fun getData(context: Context) {
        SnowReportDataLoader(context, this)()
    }
}

/** Not loaded until containsData; data holds the reports of the current season. */
data class SnowReportUiState(
    val containsData: Boolean = false,
    val data: List<SnowReport> = emptyList(),
    val error: String? = null,
)
