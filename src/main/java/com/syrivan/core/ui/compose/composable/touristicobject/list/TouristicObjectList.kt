/*
 * Draws a list screen of touristic objects: a wrapping row of removable chips for the active
 * filter values sits above a lazily built column of item cards. The caller owns all state and
 * passes in the DTOs and filters; this code keeps none of its own. User actions go back out
 * through two optional callbacks: closing a chip hands back that filter value's pair, and tapping
 * a card hands back the object's id. A preview builds sample objects and filters to show both
 * parts together.
 */
package com.syrivan.core.ui.compose.composable.touristicobject.list

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syrivan.core.data.touristicobject.model.TouristicObjectDto
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilter
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilterType
import com.syrivan.core.ui.compose.composable.shared.FilterChip
import com.syrivan.core.ui.compose.model.touristicobject.TouristicObjectInfo
import com.syrivan.core.ui.compose.utils.ResourceUtils
import com.syrivan.skitudelibrary.R
import org.apache.commons.lang3.tuple.MutablePair

/**
 * Stateless list screen. The context is used only to resolve chip labels from the filter value
 * keys. If either callback is null, taps on chips or cards still compose but do nothing, because
 * both callbacks are invoked with ?.invoke.
 */
@Composable
fun TouristicObjectList(
    data: List<TouristicObjectDto>,
    appliedFilters: List<TouristicObjectFilter>,
    deleteFilterCallback: ((MutablePair<String, Boolean>) -> Unit)? = null,
    openDetailCallback: ((String) -> Unit)? = null,
    context: Context,
) {
    // Chips come first and cards below them, so the filter row always stays above the list on a
    // shared grey background.
    Column(
        modifier = Modifier
            .background(Color(0xFFE4E9EA))
            .padding(horizontal = 7.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vertical gap between wrapped chip lines is given as a negative 8 dp.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy((-8).dp)
        ) {
            // Joins the value pairs of all filters into one list, in filter order and then value
            // order. The pairs are the same MutablePair objects held in appliedFilters, because
            // map and flatten copy references.
            val groupedValues = appliedFilters.map { it.values }.flatten().toMutableList()
            // Chips are only shown when at least one filter value is deselected
            if (groupedValues.map { it.value }.contains(false)) {
                // Only values set to true get a chip. If every value is true, the check above
                // fails and no chips are shown at all. In the preview, several values are false,
                // so chips appear for Water ride, Kiddie ride, High, Extreme and the three zone
                // piers, making 7 chips.
                groupedValues.forEach { pair ->
                    if (pair.value) {
                        // The pair's key is passed to ResourceUtils.getStringByName to get the
                        // label. Closing the chip hands that same pair object to
                        // deleteFilterCallback, so the caller can change it directly.
                        FilterChip(
                            ResourceUtils.getStringByName(pair.key, context),
                            onCloseClicked = {
                                deleteFilterCallback?.invoke(pair)
                            }
                        )
                    }
                }
            }
        }
        // Cards are composed lazily as they scroll into view, with a 7 dp gap between them and 7
        // dp of padding above and below the list.
        LazyColumn(
            modifier = Modifier.padding(vertical = 7.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // Each DTO becomes one card showing its cover, title and info rows. Tapping the card
            // reports only the DTO's id.
            items(data) { touristicObjectDto ->
                TouristicObjectListItem(
                    coverImage = touristicObjectDto.coverImage,
                    title = touristicObjectDto.title,
                    info = touristicObjectDto.info,
                    callback = {
                        openDetailCallback?.invoke(touristicObjectDto.id)
                    }
                )
            }
        }
    }
}

/**
 * Preview of the full screen with fixed sample data, so no caller state is needed.
 */
@Preview
@Composable
fun TouristicObjectListPreview() {

    // Four sample objects with one to three info rows each, so the cards come out with different
    // heights.
    val testDtos = listOf(
        TouristicObjectDto(
            id = "1",
            title = "Lorem ipsum",
            coverImage = "https://picsum.photos/600/400",
            info = listOf(
                TouristicObjectInfo(
                    image = R.drawable.calendar,
                    text = "12/04/2025"
                )
            )
        ),
        TouristicObjectDto(
            id = "2",
            title = "Lorem ipsum dolor sit amet",
            coverImage = "https://picsum.photos/600/400",
            info = listOf(
                TouristicObjectInfo(
                    image = R.drawable.ticket,
                    text = "3 tickets per person"
                ),
                TouristicObjectInfo(
                    image = R.drawable.type,
                    text = "Lorem ipsum dolor sit amet"
                ),
                TouristicObjectInfo(
                    image = R.drawable.location,
                    text = "Mariner's Pier at 42,200 km"
                )
            )
        ),
        TouristicObjectDto(
            id = "3",
            title = "Fermentum",
            coverImage = "https://picsum.photos/600/400",
            info = listOf(
                TouristicObjectInfo(
                    image = R.drawable.type,
                    text = "Flatride"
                )
            )
        ),
        TouristicObjectDto(
            id = "4",
            title = "Lorem ipsum dolor sit amet",
            coverImage = "https://picsum.photos/600/400",
            info = listOf(
                TouristicObjectInfo(
                    image = R.drawable.type,
                    text = "Lorem ipsum dolor sit amet"
                ),
                TouristicObjectInfo(
                    image = R.drawable.location,
                    text = "Mariner's Pier at 42,200 km"
                )
            )
        )
    )
    // Every sample filter mixes true and false values except zone, which is all true. Its three
    // chips are still shown because other filters contain a false value.
    TouristicObjectList(
        testDtos,
        listOf(
            TouristicObjectFilter(
                "type",
                R.string.LAB_TOURISTIC_OBJECT_FILTERS_TYPES,
                listOf(
                    MutablePair("Flat ride", false),
                    MutablePair("Rollercoaster", false),
                    MutablePair("Water ride", true),
                    MutablePair("Ferris wheel", false)
                ),
                TouristicObjectFilterType.SWITCH
            ),
            TouristicObjectFilter(
                "audience",
                R.string.LAB_TOURISTIC_OBJECT_DETAIL_RIDE_AUDIENCE,
                listOf(
                    MutablePair("Kiddie ride", true),
                    MutablePair("Family ride", false),
                    MutablePair("Thrill lovers", false)
                ),
                TouristicObjectFilterType.SWITCH
            ),
            TouristicObjectFilter(
                "thrill",
                R.string.LAB_TOURISTIC_OBJECT_DETAIL_THRILL_LEVEL,
                listOf(
                    MutablePair("Mild", false),
                    MutablePair("Moderate", false),
                    MutablePair("High", true),
                    MutablePair("Extreme", true)
                ),
                TouristicObjectFilterType.SWITCH
            ),
            TouristicObjectFilter(
                "zone",
                R.string.LAB_TITLE_ZONE,
                listOf(
                    MutablePair("Mariner's Pier", true),
                    MutablePair("Surfside Pier", true),
                    MutablePair("Adventure Pier", true)
                ),
                TouristicObjectFilterType.SWITCH
            )
        ),
        context = LocalContext.current
    )
}
