/*
 * Fetches the standings of one challenge over the network and publishes the outcome through three
 * LiveData fields that a UI can observe. getStandings stores the context and uuid, sets loading to
 * true, then on an IO coroutine asks CorePreferences for a user token and, in its callback,
 * enqueues the standings request wrapped in a CustomCallback. A successful response clears loading
 * and posts the body to ranking. A non-success response or a failure goes through the private
 * onError, which clears loading and posts a message. onCleared cancels the coroutine job.
 */
package com.syrivan.skitudelibrary.challenge.standings.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.ApiClient
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.helper.DateAndTimeHelper
import com.melmenex.v4.models.ChallengeStandingsResponseObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChallengesStandingsViewModel : ViewModel() {

    /**
     * Set on each getStandings call; the coroutine and the callbacks read it from this field
     * rather than from the parameter.
     */
    lateinit var context: Context
    var job: Job? = null
    val ranking = MutableLiveData<ChallengeStandingsResponseObject?>()
    val loading = MutableLiveData<Boolean>()
    val onError = MutableLiveData<String?>()
    /**
     * Starts empty; getStandings sets it before launching, and the request reads it from here.
     */
    var challengeUuid: String = ""

    fun getStandings(cnt: Context, uuid: String) {
        cnt.let { this.context = it }
        this.challengeUuid = uuid
        loading.value = true
        // Only the coroutine is held in job, so cancelling it does not cancel a request that has
        // already been enqueued.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                CorePreferences.getUserTokenForApiRefreshing(
                    this@ChallengesStandingsViewModel.context
                ) { token: String? ->
                    ApiClient.challengesApi.getChallengesChallengeStandings(
                        this@ChallengesStandingsViewModel.challengeUuid,
                        CorePreferences.getUnitSystem(
                            this@ChallengesStandingsViewModel.context
                        ),
                        Utils.getLang(
                            this@ChallengesStandingsViewModel.context
                        ),
                        DateAndTimeHelper.getTimeZone(),
                        Utils.getLangLocale(this@ChallengesStandingsViewModel.context),
                        false,
                        token,
                        Globalvariables.getApplicationToken(this@ChallengesStandingsViewModel.context)
                    ).enqueue(CustomCallback(
                        this@ChallengesStandingsViewModel.context,
                        object : Callback<ChallengeStandingsResponseObject> {
                            override fun onResponse(
                                call: Call<ChallengeStandingsResponseObject>,
                                response: Response<ChallengeStandingsResponseObject>
                            ) {
                                // Both branches clear loading; a successful response with no body
                                // still posts null to ranking.
                                if (response.isSuccessful) {
                                    loading.value = false
                                    ranking.value = response.body()
                                } else {
                                    onError(response.message())
                                }
                            }

                            override fun onFailure(call: Call<ChallengeStandingsResponseObject>, t: Throwable) {
                                onError(t.message ?: "")
                            }
                        }
                    ))
                }
            } catch (e: Exception) {
                // Switches to the main thread because LiveData.value may only be set there.
                withContext(Dispatchers.Main) { onError(e.message ?: "") }
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives an empty string when the exception or throwable has no message.
     */
    private fun onError(message: String) {
        loading.value = false
        onError.value = message
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
