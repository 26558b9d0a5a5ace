package com.syrivan.core.app.database.helpers

import android.content.Context
import android.os.Build
import com.syrivan.skitudelibrary.apiskitude.ApiChallenges
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.core.app.database.Gymkhana
import com.syrivan.core.app.database.LocalDatabase
import org.json.JSONArray
import org.json.JSONObject

/** Gymkhana runs and their milestones in the LocalDatabase; the work runs on its own thread. */
object GymkhanaHelper {

    private fun db(context: Context) = LocalDatabase.get(context)

    /** Starts a run of challenge [challengeId]; [callback] gets its id (on the worker thread). */
    fun createGymkhanaAndGetId(challengeId: Int, context: Context, callback: (Long) -> Unit) {
        Thread {
            val gymkhana = Gymkhana()
            gymkhana.challengeId = challengeId
            // The id comes from Room's insert, and later calls pass it to milestones and
            // markGymkhanaAsFinished.
            callback(db(context).gymkhanaDao().insert(gymkhana))
        }.start()
    }

    fun emptyGymkhanaDatabase(context: Context) {
        // Nothing tells the caller when the table is empty.
        Thread { db(context).gymkhanaDao().empty() }.start()
    }

    fun emptyMilestoneDatabase(context: Context) {
        Thread { db(context).milestoneDao().empty() }.start()
    }

    /** The milestones of run [gymkhanaId] as [{"id_fita":…, "timestamp":…}], oldest first. */
    fun getFormattedMilestoneList(gymkhanaId: Int, context: Context, callback: (JSONArray) -> Unit) {
        Thread {
            val milestones = JSONArray()
            // The Int id is widened to match the DAO, which already sorts by timestamp.
            db(context).milestoneDao().getByGymkhana(gymkhanaId.toLong()).forEach {
                // For example, fitaId 3 with timestamp 1000 becomes
                // {"id_fita":3,"timestamp":1000}.
                milestones.put(JSONObject().put("id_fita", it.fitaId).put("timestamp", it.timestamp))
            }
            callback(milestones)
        }.start()
    }

    fun markGymkhanaAsFinished(gymkhanaId: Int, context: Context) {
        Thread { db(context).gymkhanaDao().markAsFinished(gymkhanaId.toLong()) }.start()
    }

    // start: the application's upload queue
    /** Sends each finished run not sent yet (its milestones) as its challenge's result; a sent run is marked uploaded. */
    fun uploadPendingGymkhanas(context: Context) {
        Thread {
            // An empty version string is sent when the package info lookup throws or versionName
            // is null.
            val version = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
            // Each run is posted on its own. The query returns only rows with finished = 1 and
            // uploaded = 0.
            db(context).gymkhanaDao().getFinishedNotUploaded().forEach { gymkhana ->
                val challengeUuid = DBManagerAppData.getUuidChallenge(context, gymkhana.challengeId)
                // Each milestone list is built on a separate thread, so the posts can start in any
                // order.
                getFormattedMilestoneList(gymkhana.id.toInt(), context) { milestones ->
                    ApiChallenges.challengeResultPost(context, challengeUuid, Build.MODEL, milestones.toString(), version,
                        object : ApiChallenges.ChallengeGenericListener {
                            // The row is left untouched, so the run stays queued and the next call
                            // posts it again.
                            override fun onError(error: String) {}

                            override fun onComplete(message: String) {
                                // A new thread keeps the Room update off the thread that delivers
                                // onComplete.
                                Thread { db(context).gymkhanaDao().markAsUploaded(gymkhana.id) }.start()
                            }
                        })
                }
            }
        }.start()
    }
}
