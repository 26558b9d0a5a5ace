/*
 * Shows a row of clickable tab labels above caller-supplied content, and passes that content the
 * index of the selected tab. The selected index is kept in remembered state, so it survives
 * recomposition, and clicking a tab updates it. With exactly one label no row is drawn and the
 * content gets index 0. With an empty list nothing is drawn.
 */
package com.syrivan.core.ui.compose.composable.shared.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.collections.emptyList
import kotlin.collections.first

/**
 * Composable that handles a custom TabNavigator.
 * @param list List of tabs.
 * @param textColor Color of the text.
 * @param indicatorColor Color of the indicator.
 * @param content Content of the tab.
 */
@Composable
fun TabNavigator(
    list: List<String> = emptyList(),
    textColor: Color,
    indicatorColor: Color,
    content: @Composable (Int) -> Unit = {},
) {
    // Starts at 0 and has no remember keys, so it is not reset when the list changes.
    var tabIndex by remember() { mutableIntStateOf(0) }
    if(list.isNotEmpty()) {
        // A single label skips the tab row and goes straight to the else branch.
        if (list.size > 1) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                TabRow(
                    // our selected tab is our current tab
                    selectedTabIndex = tabIndex,
                    indicator = { tabPositions ->
                        if (tabIndex < tabPositions.size) {
                            // Drawn only while the index is inside the tab positions. For example,
                            // an index of 2 kept from an earlier three-label list draws no
                            // indicator for a two-label list.
                            TabRowDefaults.SecondaryIndicator(
                                Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                                height = 4.dp,
                                color = indicatorColor
                            )
                        }
                    },
                    divider = {
                        HorizontalDivider()
                    },
                    tabs = {
                        list.forEachIndexed { index, title ->
                            Tab(
                                text = { tabLabel(title, textColor) },
                                selected = tabIndex == index,
                                onClick = { tabIndex = index},
                            )
                        }
                    },
                )

                // Reading tabIndex here makes the content recompose with the new index after each
                // click.
                content(tabIndex)
            }
        } else {
            // The first element's index is always 0, so the content receives 0.
            content(list.indexOf(list.first()))
        }
    } else return
}

@PreviewDefault
@Composable
fun TabNavigatorPreview() {
    // No content is passed, so the preview shows only the three-tab row.
    TabNavigator(
        list = listOf("Home", "About", "Prova dues línees"),
        textColor = Color(0xFF1C1C1C),
        indicatorColor = Color(0xFF6D62E4)
    )
}
