package com.syrivan.skitudelibrary.gimcanes.gimcaneslist

import androidx.recyclerview.widget.LinearLayoutManager
import com.syrivan.core.app.database.LocalDatabase
import com.syrivan.core.app.database.helpers.GymkhanaHelper
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import kotlin.concurrent.thread

/**
 * Shows the challenge's fites once the app DB has given them: their texts in the app's language,
 * the run in course (the challenge's latest one, or a new one) with the fites it reached, the next
 * fita to reach (in an ordered gymkhana the first one not reached, else any not reached), and the
 * button to abandon the run or, when every fita is reached, to repeat it.
 */
class ConfigureGimcanaListener(private val activity: GimcanaListActivity, private val ordered: Boolean) :
    DBManagerAppData.GimcanaListItemsListener {

    override fun onFinish(items: ArrayList<GimcanaListItem>) {
        // sortBy is stable, so fites with the same internal_order keep the app DB's order. The
        // first-not-reached pick in show() depends on this order.
        if (ordered) items.sortBy { it.internal_order }
        DBManagerAppData.getGimcanaFitesDescription(activity, items, object : DBManagerAppData.GimcanaListItemsListener {
            override fun onFinish(items: ArrayList<GimcanaListItem>) {
                thread {
                    // The run in course is the challenge's latest one. When the challenge has
                    // none, one is created, so a run always exists here.
                    val last = LocalDatabase.get(activity).gymkhanaDao().getLastByChallenge(activity.challengeId)
                    if (last == null) {
                        GymkhanaHelper.createGymkhanaAndGetId(activity.challengeId, activity) { show(items, it, false) }
                    } else {
                        // A finished run marks every fita reached, whatever its milestones hold.
                        show(items, last.id, last.finished)
                    }
                }
            }
        })
    }

    /** Runs off the main thread (it reads the run's milestones), then shows the list on it. */
    private fun show(items: ArrayList<GimcanaListItem>, gymkhanaId: Long, finished: Boolean) {
        val reached = LocalDatabase.get(activity).milestoneDao().getByGymkhana(gymkhanaId).map { it.fitaId }
        activity.runOnUiThread {
            for (item in items) {
                // Example: in an unfinished run with milestones for fites 3 and 5, only those two
                // rows are completed.
                item.isCompleted = finished || item.id_fita in reached
                // Unordered: every fita not reached is next. Ordered: only the first one, set
                // below. A finished run has no next.
                item.isNext = !ordered && !item.isCompleted
            }
            if (ordered) items.firstOrNull { !it.isCompleted }?.isNext = true
            activity.gimcanaFitaID = gymkhanaId
            activity.gimcanaListItems = items
            activity.adapter = GimcanaAdapter(items)
            activity.mBinding.gimcanaRecycler.layoutManager = LinearLayoutManager(activity)
            activity.mBinding.gimcanaRecycler.adapter = activity.adapter
            if (activity.isGimcanaFinnished) activity.configureButtonRepeat() else activity.configureButtonAbandon()
        }
    }
}
