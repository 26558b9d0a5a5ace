/*
 * Registers this app installation with the account API and reports the uuid the server gives it
 * through a listener. A new thread reads the app's version name, then enqueues the request with
 * the application token and the device model. The reply reaches the listener's onComplete or
 * onError through the callback wrapped in CustomCallback.
 */
package com.syrivan.skitudelibrary.apiskitude

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.melmenex.v4.models.InstallationRequest
import com.melmenex.v4.models.InstallationResponse
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.concurrent.thread

object ApiAccount {

    /**
     * Registers this installation and hands back the uuid the server gives it; the caller saves it.
     */
    @JvmStatic
    fun getUuidInstall(context: Context, listener: UserUuidListener) {
        // An exception while building or enqueueing the request reaches onError on this new
        // thread, not on the caller's.
        thread(start = true) {
            try {
                // If the package lookup fails, the version stays empty and the request still goes
                // out.
                var appVersion: String? = ""
                try {
                    appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                ApiClient.accountApi.postAccountInstallation(
                    Globalvariables.getApplicationToken(context),
                    InstallationRequest(Build.MODEL, appVersion)
                ).enqueue(CustomCallback(context, object : Callback<InstallationResponse> {
                    override fun onResponse(call: Call<InstallationResponse>, response: Response<InstallationResponse>) {
                        val uuid = response.body()?.uuid
                        // A successful reply with no uuid counts as an error and is reported with
                        // the HTTP message.
                        if (response.isSuccessful && uuid != null) listener.onComplete(uuid)
                        else listener.onError(response.message())
                    }

                    override fun onFailure(call: Call<InstallationResponse>, t: Throwable) {
                        // A failure with no message is reported as an empty string.
                        listener.onError(t.message ?: "")
                    }
                }))
            } catch (ex: Exception) {
                listener.onError(ex.message ?: "")
                ex.printStackTrace()
            }
        }
    }

    interface UserUuidListener {
        fun onComplete(uuidInstallation: String)
        fun onError(justification: String)
    }
}
