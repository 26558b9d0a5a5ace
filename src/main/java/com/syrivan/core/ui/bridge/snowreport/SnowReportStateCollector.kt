/*
 * Collects the snow report view model's UI state and redraws the screen for each emission: states
 * without data are ignored, an empty list shows the no-data placeholder, and otherwise each
 * season's report becomes an expanded header followed by one row per value.
 */
package com.syrivan.core.ui.bridge.snowreport

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrivan.core.ui.compose.composable.shared.ListItem
import com.syrivan.core.ui.compose.composable.shared.header.ExpandableHeader
import com.syrivan.core.ui.compose.utils.ResourceUtils
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apputils.Utils

/**
 * Shows each state of the view model: the season's reports, one header and one row per value, or
 * the no-data placeholder when there are none.
 */
internal suspend fun SnowReportActivity.collectViewModelState(context: Context) {
    // collect suspends for as long as the flow emits, so the calling coroutine stays here.
    viewModel.uiState.collect { state ->
        if (!state.containsData) return@collect
        binding.progressBar.visibility = View.GONE
        if (state.data.isEmpty()) {
            binding.placeholder.placeholderBackground.visibility = View.VISIBLE
            binding.placeholder.placeholderText.text = context.getString(R.string.LAB_NO_DATA)
            return@collect
        }
        // Each emission replaces the whole composed content with the new state's reports.
        binding.composeView.setContent {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
                state.data.forEach { report ->
                    ExpandableHeader(header = report.widgetData.title, isExpanded = true, onClicked = {})
                    report.widgetData.data.forEach {
                        // The icon id is looked up from icon_widget_conditions_ plus the value's
                        // icon, and a zero id is dropped, leaving the row without an image; the
                        // header falls back to the raw key when no string matches, and the text is
                        // in the user's unit system.
                        ListItem(
                            images = listOf(ResourceUtils.getDrawableId("icon_widget_conditions_${it.icon}", context, null)).filter { id -> id != 0 },
                            header = Utils.getStringResourceByName(it.key, context).ifEmpty { it.key },
                            text = it.getValue(context),
                        )
                    }
                }
            }
        }
    }
}
