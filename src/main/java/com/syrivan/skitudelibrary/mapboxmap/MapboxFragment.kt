package com.syrivan.skitudelibrary.mapboxmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.syrivan.core.app.database.LocalDatabase
import com.syrivan.skitudelibrary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The map of a screen (argument "typeScreen"). The map itself is a renderer this build does not
 * have: the layout's plain view stands in for it, and the positions it would draw are kept in
 * [trackPositions].
 */
class MapboxFragment : Fragment() {
    /** The painted track's positions, in the order they were saved. */
    var trackPositions: List<LatLng> = emptyList()
        private set

    /** While true, the live track is not followed. */
    var trackerPaused = false
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.mapbox_fragment, container, false)

    /** Paints the saved points of the track [trackId] ("null" when there is no track). */
    fun paintTrack(trackId: String) {
        // A non-numeric id such as "null" means no track: nothing is read and the previous
        // positions stay.
        val id = trackId.toIntOrNull() ?: return
        val context = requireContext().applicationContext
        // lifecycleScope drops the load if the fragment is destroyed. The assignment happens on
        // the main thread once the IO block returns.
        lifecycleScope.launch {
            trackPositions =
                withContext(Dispatchers.IO) {
                    LocalDatabase.get(context).trackPointDao().getByTrack(id).map { LatLng(it.lat, it.lon) }
                }
        }
    }

    fun pauseTracker() {
        trackerPaused = true
    }

    fun resumeTracker() {
        trackerPaused = false
    }
}
