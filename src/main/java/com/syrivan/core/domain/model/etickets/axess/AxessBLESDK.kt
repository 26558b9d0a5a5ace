/*
 * Adapts the Axess ski wallet SDK to the TicketsBLESDK interface and keeps the downloaded tickets
 * as a TicketInfo list stored as JSON in CorePreferences. initialize must run before
 * downloadTicket or activateTicket, because it creates permissionManager. setTicketListener and
 * setOnErrorListener must also come first, because those lateinit fields are read on both success
 * and failure. getTickets reloads the list from preferences, and every change writes the whole
 * list back. Suspending SDK calls are wrapped in runBlocking, so they block the calling thread.
 */
package com.syrivan.core.domain.model.etickets.axess

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat

import com.axess.android.sdk.PermissionManager
import com.axess.android.sdk.SkiWalletSdk
import com.syrivan.core.data.etickets.mappers.AxessMapper
import com.syrivan.core.domain.model.etickets.TicketInfo
import com.syrivan.core.domain.model.etickets.TicketsBLESDK
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeApplication
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.runBlocking

class AxessBLESDK(
    val activity: AppCompatActivity
) : TicketsBLESDK {

    /**
     * In-memory ticket list; getTickets replaces it with the stored list whenever that list parses
     * to non-null.
     */
    private var myTickets: MutableList<TicketInfo> = mutableListOf()
    private lateinit var permissionManager: PermissionManager
    private lateinit var ticketListener: TicketsBLESDK.TicketListener
    /**
     * Index in myTickets of the ticket marked active, or -1 when none is.
     */
    private var activeTicketPosition: Int = -1
    private lateinit var errorListener: TicketsBLESDK.OnErrorListener

    override fun initialize() {
        // runBlocking waits for initSdk to finish, so permissionManager is assigned by the time
        // initialize returns.
        runBlocking{
            initSdk()
        }
    }

    private suspend fun initSdk(){
        val clientId = activity.getString(R.string.axess_client_id)
        val clientSecret= activity.getString(R.string.axess_client_secret)
        val apiUrl= activity.getString(R.string.axess_api_url)

        SkiWalletSdk.getInstance().init((SkitudeApplication.getInstance() as Application?)!!, clientId, clientSecret, apiUrl)
        permissionManager = PermissionManager()
    }

    override fun hasTransferFeature(): Boolean {
        return true
    }

    override fun downloadTicket(url: String, onDownloaded: () -> Unit) {
        try {
            val permissionEncrypted = decodeUrl(url)
            val permission =
                runBlocking {
                    permissionManager.loadPermission(permissionEncrypted)
                }

            val ticketInfo = AxessMapper().toTicketInfo(permission, url)
            // getTickets reloads and returns myTickets itself, so the append lands in the list
            // that the next line saves.
            getTickets().add(ticketInfo)

            CorePreferences.setEtickets(activity, myTickets)
            onDownloaded()
            // onDownloaded runs before the listener, and an exception from either goes to the
            // catch block after the ticket is already stored.
            ticketListener.onTicketDownloaded()
        } catch (e: Exception) {
            HyperLog.e("axess loadPermission error",e.message?:"")
            AxessErrorHandler.onError(e,errorListener,activity)
        }

    }

    // Extracts the "ee" parameter from the URL given in the "link" parameter
    private fun decodeUrl(encodedUrl: String): String{
        val responseData = Uri.parse(encodedUrl).getQueryParameter("link") ?: return ""
        return Uri.parse(responseData).getQueryParameter("ee") ?: ""
    }

    override fun setOnErrorListener(errorListener: TicketsBLESDK.OnErrorListener) {
        this.errorListener = errorListener
    }

    override fun setTicketListener(ticketListener: TicketsBLESDK.TicketListener) {
        this.ticketListener = ticketListener
    }

    override fun getTickets(): MutableList<TicketInfo> {
        val jsonList = CorePreferences.getEtickets(activity)
        // Gson returns null for null or empty JSON; in that case the current in-memory list is
        // kept.
        val tickets = Gson().fromJson<ArrayList<TicketInfo>>(
            jsonList,
            object : TypeToken<List<TicketInfo?>?>() {}.type
        )

        if (tickets != null) {
            myTickets = tickets
        }
        return myTickets
    }

    override fun getNumberOfTickets(): Int {
        // Counts the in-memory list without reloading it from preferences.
        return myTickets.size
    }

    override fun activateTicket(position: Int?) {
        // A null position does nothing.
        position?.let {
            try {
                runBlocking {
                    // An out-of-range position throws here, and the catch block handles it like
                    // any SDK failure.
                    val permissionId = myTickets[it].id
                    val permission = permissionManager.lockPermission(permissionId)
                    val channelId = "my_channel_01"
                    val channel = NotificationChannel(
                        channelId, "AxessBLE", NotificationManager.IMPORTANCE_HIGH
                    )

                    val notification: Notification = NotificationCompat.Builder(activity, channelId)
                        .setContentTitle("Permission is activated.")
                        .setContentText("You can use your phone to open gates.")
                        .setOngoing(true)
                        .build()

                    val notificationManager = activity.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    // The channel is registered before activate receives the notification, because
                    // Android 8+ does not show notifications on unregistered channels.
                    notificationManager.createNotificationChannel(channel)


                    permissionManager.activate(permission, notification)
                    // The list is updated only after the SDK activate call returns without
                    // throwing.
                    activateTicketInList(position)
                    ticketListener.onTicketActivated()
                }
            }
            catch (e: Exception){
                HyperLog.e("axess activate error",e.message?:"")
                // On failure every ticket is marked inactive, including one that was active before
                // this call.
                deactivateTicketInList()
                AxessErrorHandler.onError(e,errorListener,activity)
            }
        }

    }

    private fun activateTicketInList(position: Int){
        activeTicketPosition=position
        // Example: with 3 tickets and position 1, the active flags become false, true, false.
        for (i in 0..<myTickets.size) {
            myTickets[i].active = (i == activeTicketPosition)
        }
        CorePreferences.setEtickets(activity, myTickets)
    }

    private fun deactivateTicketInList(){
        for (i in 0..<myTickets.size) {
            myTickets[i].active=false
        }
        activeTicketPosition=-1
        CorePreferences.setEtickets(activity, myTickets)
    }

    override fun deactivateTicket() {
        try {
            // SDK errors are only logged here, so the local list below is always cleared.
            permissionManager.deactivate()
        }
        catch (e: Exception){
            HyperLog.e("axess deactivate error",e.message?:"")
        }
        deactivateTicketInList()
    }

    override fun isPhoneSupported(): Boolean {
        return true
    }

    override fun isNeededGPS(): Boolean {
        return false
    }

    override fun deleteTicket(position: Int) {
        // Removes the ticket from the in-memory list and overwrites the stored JSON with it.
        myTickets.removeAt(position)
        CorePreferences.setEtickets(activity, myTickets)
    }

    override fun deleteSettings() {
    }

    override fun isNeededDisableBatteryOptimization(): Boolean {
        return false
    }
}
