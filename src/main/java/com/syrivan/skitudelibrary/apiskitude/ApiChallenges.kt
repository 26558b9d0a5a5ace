/*
 * Wraps the challenge endpoints for uploading gimcana results, listing challenges, joining and
 * leaving. Each method starts its own thread, asks CorePreferences for a refreshed user token, and
 * inside that callback enqueues one challengesApi call wrapped in a CustomCallback that carries
 * the caller's listener. Results reach the listener through the CallbackMethods class for that
 * call, while an exception caught here calls onError directly. Every method returns at once, and
 * concurrent requests complete in no guaranteed order.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import android.content.pm.PackageManager
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.melmenex.v4.models.JoinChallengeRequest
import com.melmenex.v4.models.UploadGimcanaResultRequest
import com.melmenex.v4.models.UserChallengesResponseObjectInner
import kotlin.concurrent.thread

object ApiChallenges {

    @JvmStatic
    fun challengeResultPost(context: Context, challengeUuid: String?, device: String, fites: String, version: String, listener: ChallengeGenericListener){
        // A null or empty challenge UUID returns before any thread starts and never calls the
        // listener, so the caller gets no onError for it.
        if(challengeUuid.isNullOrEmpty()) return
        thread(start = true) {
            try {
                // The token handed to this lambda is nullable and is forced with !!, so a null
                // token throws NullPointerException instead of sending a request without
                // credentials.
                CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                        val body = UploadGimcanaResultRequest(
                            fites,
                            device,
                            version
                        )
                    // The fites, device and version strings go into the body exactly as passed,
                    // and the challenge UUID is sent as a separate argument.
                    ApiClient.challengesApi.postChallengesGimcanaChallengeResult(
                            userToken!!,
                            Globalvariables.getApplicationToken(context),
                            challengeUuid,
                            body
                        ).enqueue(
                            CustomCallback(
                                context,
                                CallbackMethods.ChallengeResultPostCallback(
                                    listener
                                )
                            )
                        )
                    }
            } catch (ex: Exception) {
                // Only exceptions that reach this try block are reported here, and the listener is
                // told before the stack trace is printed.
                listener.onError("")
                ex.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun challengeGet(context: Context, userUuid: String, listener: ChallengeGetListener){
        thread(start = true) {
            try {
                CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                    ApiClient.challengesApi.getUserChallenges(
                            userToken!!,
                            Globalvariables.getApplicationToken(context),
                    userUuid
                        ).enqueue(CustomCallback(context, CallbackMethods.ChallengeGetCallback(listener)))
                    }
            } catch (ex: Exception) {
                listener.onError("")
                ex.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun challengeJoinPost(context: Context, challengeUuid: String, listener: ChallengeGenericListener){
        thread(start = true) {
            try {
                //appVersionName
                var appVersion: String? = ""
                // A missing package is swallowed so the join request still goes out with the
                // default version, and versionName may itself be null, which is why appVersion is
                // nullable.
                try {
                    appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                        val body = JoinChallengeRequest(
                            appVersion
                        )
                        ApiClient.challengesApi.postChallengesChallengeJoin(
                            userToken!!,
                            Globalvariables.getApplicationToken(context),
                            challengeUuid,
                            body
                        ).enqueue(CustomCallback(context, CallbackMethods.ChallengeJoinPostCallback(listener)))
                    }
            } catch (ex: Exception) {
                listener.onError("")
                ex.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun challengeLeaveDelete(context: Context, challengeUuid: String, listener: ChallengeGenericListener){
        thread(start = true) {
            try {
                CorePreferences.getUserTokenForApiRefreshing(context) { userToken ->
                        ApiClient.challengesApi.deleteChallengesChallengeLeave(
                            userToken!!,
                            Globalvariables.getApplicationToken(context),
                            challengeUuid
                        ).enqueue(CustomCallback(context, CallbackMethods.ChallengeLeaveDeleteCallback(listener)))
                    }
            } catch (ex: Exception) {
                listener.onError("")
                ex.printStackTrace()
            }
        }
    }

    /**
     * Receives the parsed challenge list on success or an error string, and is used only by
     * challengeGet.
     */
    interface ChallengeGetListener{
        fun onError(error: String)
        fun onComplete(items: List<UserChallengesResponseObjectInner>)
    }

    /**
     * Shared by the result upload, join and leave calls, which all report a message string on
     * success.
     */
    interface ChallengeGenericListener{
        fun onError(error: String)
        fun onComplete(message: String)
    }
}
