/*
 * Shows a touristic object's requirements as a one-section legend: open parcels them into an
 * Intent, and onCreate maps each to a Legend entry of icon, name and description under the
 * accessibility header.
 */
package com.syrivan.core.ui.bridge.touristicobject.legend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.syrivan.core.domain.model.facilities.legend.FacilityLegendSection
import com.syrivan.core.domain.model.facilities.legend.Legend
import com.syrivan.core.domain.model.touristicobject.Requirement
import com.syrivan.core.ui.compose.screens.facilities.legend.FacilityLegendScreen
import com.syrivan.core.ui.compose.utils.ResourceUtils
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/** The legend of a touristic object's accessibility requirements: each icon with its name and description. */
class TouristicObjectLegendActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list and so an empty section.
        @Suppress("DEPRECATION")
        val requirements = intent.getParcelableArrayListExtra<Requirement>(REQUIREMENTS_BUNDLE).orEmpty()
        title = getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_ACCESSIBILITY)
        // The same string serves as screen title and section header; each requirement's icon name
        // is resolved to a drawable id.
        val section = FacilityLegendSection(
            R.string.LAB_TOURISTIC_OBJECT_DETAIL_ACCESSIBILITY,
            requirements.map { Legend(ResourceUtils.getDrawableId(it.icon, this), it.name, it.description) },
        )
        setContent { FacilityLegendScreen(listOf(section)) }
    }

    companion object {
        const val REQUIREMENTS_BUNDLE = "requirements"

        fun open(requirements: List<Requirement>, context: Context) {
            // putParcelableArrayListExtra needs an ArrayList, hence the copy; Requirement's own
            // CREATOR rebuilds each item.
            val intent = Intent(context, TouristicObjectLegendActivity::class.java)
                .putParcelableArrayListExtra(REQUIREMENTS_BUNDLE, ArrayList(requirements))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
