/*
 * Shows a summary of the newest finished track. onCreate stores the type extra, then a coroutine
 * tied to the activity loads the track on the IO dispatcher and fills the ListView back on the
 * main thread.
 */
package com.syrivan.skitudelibrary.tracker

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import com.syrivan.core.app.database.helpers.TrackHelper
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.UnitConverter
import com.syrivan.skitudelibrary.apputils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen that saves the track just finished, of the type given as "trackTypeSelected": a row
 * each for the newest finished track's type, distance and duration, as the tracker shows them.
 */
class SaveOrEditTrackActivity : SkitudeActivity() {
    var trackTypeSelected: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.save_track)
        // Stored before the load starts, for others to read; the rows below use the stored track's
        // own type, not this value.
        trackTypeSelected = intent.getStringExtra("trackTypeSelected")
        lifecycleScope.launch {
            // Only the database read runs on IO. The coroutine is cancelled if the activity is
            // destroyed first, so the adapter is not set on a finished screen.
            val track = withContext(Dispatchers.IO) { TrackHelper.getLastFinishedTrack(this@SaveOrEditTrackActivity) }
            // With no finished track the list is left empty rather than showing zeros.
            val rows =
                track?.let {
                    val distance =
                        UnitConverter.getDistanceWithKmOrMiles(
                            it.distance.toDouble(),
                            CorePreferences.getUnitSystem(this@SaveOrEditTrackActivity),
                            2,
                        )
                    listOf(
                        Utils.getTrackTypeTranslated(it.trackType, res, packageName),
                        distance.first + distance.second,
                        Tracker.durationText(it.duration),
                    )
                }.orEmpty()
            findViewById<ListView>(R.id.saveTrackValues).adapter =
                ArrayAdapter(this@SaveOrEditTrackActivity, android.R.layout.simple_list_item_1, rows)
        }
    }
}
