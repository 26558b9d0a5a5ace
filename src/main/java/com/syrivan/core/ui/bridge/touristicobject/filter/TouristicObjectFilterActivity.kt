/*
 * Edits the filters handed in through the Intent in place: each value row flips the Boolean of its
 * MutablePair, and a small counter state makes the rows recompose, since the pairs themselves are
 * not observable. Leaving the screen stores the whole list in Globalvariables, which is how the
 * choice gets back to the list.
 */
package com.syrivan.core.ui.bridge.touristicobject.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilter
import com.syrivan.core.domain.model.touristicobject.TouristicObjectFilterType
import com.syrivan.core.ui.compose.composable.shared.header.ExpandableHeader
import com.syrivan.core.ui.compose.utils.ResourceUtils
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * Chooses the touristic object list's filters: one switch per value, or one choice of a dropdown's
 * values. The choice goes to Globalvariables when the screen is left; the list applies it on resume.
 */
class TouristicObjectFilterActivity : SkitudeActivity() {
    /**
     * Filled once in onCreate; the rows then mutate its pairs directly.
     */
    private var filters: List<TouristicObjectFilter> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed extra leaves an empty list, so the screen shows no rows.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        filters = (intent.getSerializableExtra(FILTERS_BUNDLE) as? ArrayList<TouristicObjectFilter>).orEmpty()
        setContent {
            // Bumped after every change; it is the only observable state on this screen.
            val changes = remember { mutableIntStateOf(0) }
            LazyColumn {
                filters.forEach { filter ->
                    item { ExpandableHeader(stringResource(filter.title), isExpanded = true, onClicked = {}) }
                    filter.values.forEach { pair ->
                        item {
                            // Reading the counter makes each row recompose when it changes,
                            // redrawing the pairs' new values.
                            changes.intValue
                            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(ResourceUtils.getStringByName(pair.key, this@TouristicObjectFilterActivity), Modifier.weight(1f))
                                if (filter.type == TouristicObjectFilterType.SWITCH) {
                                    // A switch changes only its own value, so several can be on at
                                    // once.
                                    Switch(pair.value, { pair.setValue(it); changes.intValue++ })
                                } else {
                                    // A radio click sets the tapped pair true and every other pair
                                    // of the group false, compared by identity: with values A, B,
                                    // C and A chosen, tapping C leaves A false, B false and C
                                    // true.
                                    RadioButton(pair.value, { filter.values.forEach { it.setValue(it === pair) }; changes.intValue++ })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause, not only on exit, so the filters hold the latest choice whenever
        // the screen is left.
        Globalvariables.setTouristicObjectFilters(filters)
    }

    companion object {
        const val FILTERS_BUNDLE = "filters"

        fun open(filters: List<TouristicObjectFilter>, context: Context) {
            // Copied into an ArrayList because the extra must be Serializable.
            val intent = Intent(context, TouristicObjectFilterActivity::class.java)
                .putExtra(FILTERS_BUNDLE, ArrayList(filters))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
