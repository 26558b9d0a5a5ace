/*
 * Renders a scrollable legend made of collapsible sections. Each FacilityLegendSection becomes a
 * header row and, while expanded, one LegendItem row per entry. FacilityLegendScreen owns the
 * open/closed flags, keyed by section index, and passes each section's flag and a toggle callback
 * to facilityLegendGroup, which adds the lazy items.
 */
package com.syrivan.core.ui.compose.screens.facilities.legend

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.syrivan.core.domain.model.facilities.legend.FacilityLegendSection
import com.syrivan.core.ui.compose.composable.shared.header.ExpandableHeader
import com.syrivan.core.ui.compose.composable.shared.legend.LegendItem
import com.syrivan.skitudelibrary.R
import com.syrivan.core.domain.model.facilities.legend.Legend

@Composable
fun FacilityLegendScreen(data: List<FacilityLegendSection>) {
    // Every index starts expanded. The map is remembered without a key, so it is not rebuilt when
    // data changes; indices it lacks fall back to true through the ?: true reads below.
    val isExpanded = remember { data.indices.map { it to true }.toMutableStateMap() }
    LazyColumn {
        // Sections are added in list order. Flipping one entry in the state map makes the list
        // emit again with only that section's rows added or removed.
        data.forEachIndexed { index, section ->
            facilityLegendGroup(
                section = section,
                isExpanded = isExpanded[index] ?: true,
                onClicked = {
                    isExpanded[index] = !(isExpanded[index] ?: true)
                }
            )
        }
    }
}

/**
 * Declared on LazyListScope so it adds items straight into the caller's LazyColumn instead of
 * nesting a scrolling container. It keeps no state and relies on the caller for isExpanded and the
 * toggle.
 */
fun LazyListScope.facilityLegendGroup(
    section: FacilityLegendSection,
    isExpanded: Boolean,
    onClicked: () -> Unit = {}
) {
    // The header is added even when the section is collapsed or its data list is empty, so a
    // closed section can always be reopened.
    item {
        ExpandableHeader(
            header = stringResource(section.group),
            isExpanded = isExpanded,
            onClicked = onClicked
        )
    }
    if (isExpanded) {
        // withDivider compares each entry with the last one using !=. With 3 entries, rows 0 and 1
        // get a divider and row 2 does not. An entry equal to the last also gets none. An empty
        // list builds no rows, so last() is never called.
        items(section.data) { item ->
            LegendItem(
                legend = item,
                withDivider = item != section.data.last()
            )
        }
    }
}

@Preview()
@Composable
fun FacilityLegendScreenPreview() {
    // The first sample section has titles with bodies and the second has titles only, so the
    // preview shows both forms of LegendItem.
    val section = listOf(FacilityLegendSection(
        R.string.LAB_STATUS,
        listOf(
            Legend(
                iconRes = R.drawable.icon_facilities_status_1,
                title = "Open",
                body = "The facility is open and can be used"
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_status_2,
                title = "Partially open",
                body = "The facility is partially open",
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_status_3,
                title = "In preparation",
                body = "The facility is not currently open, but preparations are being made to open it in a short period of time.",
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_status_0,
                title = "Closed",
                body = "The facility is closed and cannot be used."
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_status_6,
                title = "Event",
                body = "The facility is open, but there’s an event currently underway which may limit access."
            )
        )
    ),
    FacilityLegendSection(
        R.string.LAB_TRAILS_DIFFICULTY,
        listOf(
            Legend(
                iconRes = R.drawable.icon_facilities_difficulty_europe_0,
                title = "Easy",
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_difficulty_europe_1,
                title = "Intermediate",
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_difficulty_europe_6,
                title = "Intermediate advanced",
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_difficulty_europe_2,
                title = "Hard",
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_difficulty_europe_3,
                title = "Very hard",
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_difficulty_europe_4,
                title = "Expert",
            ),
            Legend(
                iconRes = R.drawable.icon_facilities_difficulty_europe_5,
                title = "Freeride",
            )
        )
    ))
    FacilityLegendScreen(data = section)
}
