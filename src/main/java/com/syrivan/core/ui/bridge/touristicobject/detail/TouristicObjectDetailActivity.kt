/*
 * Shows one parcelled touristic object: open puts it in an Intent, and onCreate reads it back,
 * sets the title and up button, and hands the object with the last known location to the
 * TouristicObjectDetail composable.
 */
package com.syrivan.core.ui.bridge.touristicobject.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import com.syrivan.core.domain.model.shared.Coordinates
import com.syrivan.core.domain.model.touristicobject.TouristicObject
import com.syrivan.core.ui.compose.composable.touristicobject.detail.TouristicObjectDetail
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/** Shows one touristic object, with the distance from the device's last known location. */
class TouristicObjectDetailActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the object in the Intent the activity finishes at once and shows nothing.
        @Suppress("DEPRECATION")
        val touristicObject = intent.getParcelableExtra<TouristicObject>(TOURISTIC_OBJECT_BUNDLE) ?: return finish()
        // The translated name wins; the object's own name is the fallback.
        title = touristicObject.languageResources.name ?: touristicObject.name
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Null when no location is known, so the composable then receives null coordinates.
        val coordinates = Globalvariables.getmLastLocation()?.let { Coordinates(it.latitude, it.longitude) }
        setContent {
            TouristicObjectDetail(touristicObject = touristicObject, coordinates = coordinates, context = this, activity = this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow simply closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val TOURISTIC_OBJECT_BUNDLE = "touristic_object"

        fun open(touristicObject: TouristicObject, context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
            val intent = Intent(context, TouristicObjectDetailActivity::class.java)
                .putExtra(TOURISTIC_OBJECT_BUNDLE, touristicObject)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
