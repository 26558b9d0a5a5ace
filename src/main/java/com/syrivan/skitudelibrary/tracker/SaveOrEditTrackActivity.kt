package com.syrivan.skitudelibrary.tracker

import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity

/**
 * The screen that saves the track just finished, of the type given as "trackTypeSelected"; in its
 * plainest form it shows the save layout.
 */
class SaveOrEditTrackActivity : SkitudeActivity() {
    var trackTypeSelected: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.save_track)
        trackTypeSelected = intent.getStringExtra("trackTypeSelected")
    }
}
