/*
 * Loads a leaderboard and exposes it through two LiveData fields: leadersResponse for results and
 * onError for messages. getLeaderBoards launches an IO coroutine that reads season mode, unit
 * system and the current resort from preferences and the Room database. It then waits for a user
 * token through a callback before building the Retrofit call. The call is enqueued through
 * CustomCallback, and its responses and failures land on those LiveData fields, while exceptions
 * thrown in the coroutine are posted on the main thread. onCleared cancels the stored job.
 */
package com.syrivan.core.app.viewmodels.leaderboard

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.ApiClient
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.melmenex.v4.apis.LeaderboardApi
import com.melmenex.v4.models.LeaderboardResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaderboardsViewModel : ViewModel() {
    val leadersResponse                         = MutableLiveData<LeaderboardResponse>()
    private val leadersApi: LeaderboardApi   = ApiClient.leaderboardApi
    /**
     * Set at the start of each getLeaderBoards call, before the coroutine reads it.
     */
    lateinit var context: Context
    var job: Job?                               = null
    val onError                                 = MutableLiveData<String>()
    var challengeUuid                           = ""


    fun getLeaderBoards(
        cnt: Context,
        type: String,
        onlyContacts: String,
        season: String,
        trackTypeSelected: String,
        filterWithResortId: Boolean
    )
    {
        context = cnt
        job = CoroutineScope(Dispatchers.IO).launch {

            try {

                val seasonMode: String = CorePreferences.getSeasonMode(context, "winter")
                val assets: String = context.packageName
                var resortUuid = ""
                val unitSystem = CorePreferences.getUnitSystem(context)

                // An id of 0 skips the database lookup, leaving resorts null and resortUuid empty.
                val resorts = when (Globalvariables.getIdResort(context)) {
                    0 -> null
                    else -> DBManagerAppData.getResortData(context, Globalvariables.getIdResort(context))
                }

                CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                    if (filterWithResortId) {
                        if (resorts != null)
                            resortUuid = resorts.uuid
                    }
                    var liftDiffcultyLevel = trackTypeSelected

                    // A whitespace-only value such as "  " is sent as an empty string.
                    if (trackTypeSelected.isBlank()) liftDiffcultyLevel = ""

                    var myContacts = ""

                    if (TextUtils.isEmpty(onlyContacts)) {
                        myContacts = ""
                    } else {
                        myContacts = onlyContacts
                    }


                    val response = leadersApi.getLeaderboard(
                        Globalvariables.getApi_key(cnt),
                        unitSystem!!,
                        Utils.getLang(context),
                        userToken,
                        seasonMode,
                        type,
                        resortUuid,
                        liftDiffcultyLevel,
                        assets,
                        season,
                        myContacts,
                        ""
                    )
                    response.enqueue(CustomCallback(context, object : Callback<LeaderboardResponse> {
                        override fun onResponse(
                            call: Call<LeaderboardResponse>,
                            response: Response<LeaderboardResponse>
                        ) {
                            // body() is null for unsuccessful HTTP responses, so observers can
                            // receive null.
                            leadersResponse.value = response.body()
                        }

                        override fun onFailure(call: Call<LeaderboardResponse>, t: Throwable) {
                            onError(t.message ?: "")
                        }
                    }))
                }
            } catch (e: Exception) {
                // LiveData.value may only be set on the main thread, so the error is posted from
                // Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    onError(e.message ?: "")
                }
            }
        }
    }

    internal fun onError(message: String) {
        onError.value = message
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops the coroutine, not a Retrofit call already enqueued from it.
        job?.cancel()
    }
}
