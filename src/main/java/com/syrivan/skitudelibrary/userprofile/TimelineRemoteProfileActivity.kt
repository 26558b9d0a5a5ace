/*
 * Shows a remote user's profile as one plain text list. onCreate starts a statistics request and a
 * trophies request for the same UUID. Each callback stores only its own rows and then rebuilds the
 * whole list. Because the two row lists are kept apart and joined in show, replies can arrive in
 * either order and the statistics rows still come first. open packs the UUID and name into the
 * extras that onCreate reads.
 */
package com.syrivan.skitudelibrary.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.melmenex.v4.models.TrophyListResponse
import com.melmenex.v4.models.UserStatisticResponseObject
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apiskitude.TrackStatistics
import com.syrivan.skitudelibrary.apiskitude.Trophies
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * Another user's profile: under the user's name, a row per statistic (tracks, distance) and the
 * names of the trophies the user achieved, or each request's error message.
 */
class TimelineRemoteProfileActivity : SkitudeActivity() {

    /**
     * Empty until the statistics reply or its error arrives, so an early trophies reply is shown
     * alone.
     */
    private var statisticsRows = listOf<String>()
    private var trophyRows = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_timeline)
        // A missing name gives an empty title rather than null.
        title = intent.getStringExtra(USERNAME_KEY) ?: ""
        val userUuid = intent.getStringExtra(USER_UUID_KEY) ?: ""
        TrackStatistics.getUserStatistics(this, userUuid, object : TrackStatistics.StatisticsListener {
            override fun onComplete(item: UserStatisticResponseObject) {
                // Only the exact text "imperial" labels the distance in miles, and any other or
                // null units label it in km. The number is shown as received, not converted: a
                // distance of 12.345 with imperial units shows as "12.3 mi".
                val unit = if (item.units == "imperial") "mi" else "km"
                statisticsRows = listOf(
                    "${getString(R.string.LAB_TRACKS)}: ${item.tracks}",
                    "${getString(R.string.LAB_DISTANCE)}: ${"%.1f %s".format(item.distance, unit)}")
                show()
            }

            override fun onError(error: String) {
                statisticsRows = listOf(error)
                show()
            }
        })
        // The trophies' listener may run off the main thread: its rows are set on the UI thread.
        Trophies.getUserTrophies(this, userUuid, "1", "30", object : Trophies.OnGetUserTrophies {
            override fun onComplete(res: TrophyListResponse) = runOnUiThread {
                // The header row comes first, followed by the names of trophies whose achieved is
                // true. A null achieved counts as not achieved, a null name gives an empty row,
                // and null data leaves only the header.
                trophyRows = listOf(getString(R.string.LAB_TROPHIES)) +
                    res.data.orEmpty().filter { it.achieved == true }.map { it.name ?: "" }
                show()
            }

            override fun onError(error: String?) = runOnUiThread {
                trophyRows = listOf(error ?: "")
                show()
            }
        })
    }

    /**
     * Sets a new adapter on each call, so the list is rebuilt whole from both row lists.
     */
    private fun show() {
        findViewById<ListView>(R.id.profileList).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, statisticsRows + trophyRows)
    }

    companion object {
        const val USER_UUID_KEY = "userUuid"
        const val USERNAME_KEY = "username"

        @JvmStatic
        fun open(context: Context, userUuid: String, username: String?) {
            val intent = Intent(context, TimelineRemoteProfileActivity::class.java)
            intent.putExtra(USER_UUID_KEY, userUuid)
            intent.putExtra(USERNAME_KEY, username)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
