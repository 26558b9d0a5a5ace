/*
 * Picks one of two BLE ticket backends from a string resource and passes the other TicketsBLESDK
 * calls through to it. getEticketsFromServer adds a server sync: it fetches e-tickets page by
 * page, hands each URL to the backend's downloadTicket and deletes the server copy once the ticket
 * is stored. Call initialize, then setTicketListener, before any server fetch.
 */
package com.syrivan.core.domain.model.etickets

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.model.etickets.axess.AxessBLESDK
import com.syrivan.core.domain.model.etickets.evberel.EvberelBLESDK
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apiskitude.Etickets
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.melmenex.v4.models.UserEticketsListResponseAllOfObject

class TicketManager(val context: Context, val activity: AppCompatActivity) : TicketsBLESDK {

    private lateinit var ticketsBleSdk: TicketsBLESDK

    private var page = 0

    /**
     * Kept here so the server callbacks below can report back without going through the backend.
     */
    private lateinit var ticketDownloadedListener: TicketsBLESDK.TicketListener

    private var errorListener: TicketsBLESDK.OnErrorListener? = null

    /**
     * Must run before any other call: if the resource is neither "evberel" nor "axess",
     * ticketsBleSdk stays unset and every delegated call throws.
     */
    override fun initialize() {
        when (context.getString(R.string.etickets_sdk)) {
            "evberel" -> {
                ticketsBleSdk = EvberelBLESDK(context)
                ticketsBleSdk.initialize()
            }
            "axess" -> {
                ticketsBleSdk = AxessBLESDK(activity)
                ticketsBleSdk.initialize()
            }
        }
    }

    override fun deleteSettings() = ticketsBleSdk.deleteSettings()

    override fun isPhoneSupported() = ticketsBleSdk.isPhoneSupported()

    override fun isNeededGPS() = ticketsBleSdk.isNeededGPS()

    override fun isNeededDisableBatteryOptimization() = ticketsBleSdk.isNeededDisableBatteryOptimization()

    override fun hasTransferFeature(): Boolean = ticketsBleSdk.hasTransferFeature()

    override fun downloadTicket(url: String, onDownloaded: () -> Unit) = ticketsBleSdk.downloadTicket(url, onDownloaded)

    override fun getTickets() = ticketsBleSdk.getTickets()

    override fun getNumberOfTickets() = ticketsBleSdk.getNumberOfTickets()

    override fun activateTicket(position: Int?) = ticketsBleSdk.activateTicket(position)

    override fun deactivateTicket() = ticketsBleSdk.deactivateTicket()

    override fun deleteTicket(position: Int) = ticketsBleSdk.deleteTicket(position)

    /**
     * Indexes the backend's current list, so a position outside 0 until getTickets().size throws.
     */
    fun getUrl(position: Int) = ticketsBleSdk.getTickets()[position].url

    /**
     * Requires setTicketListener first, since both callbacks call ticketDownloadedListener. Each
     * server ticket is downloaded locally, then, once stored, deleted on the server by its code.
     */
    fun getEticketsFromServer() {
        Etickets.getETickets(context, page.toString(), object : Etickets.GetEticketsListener {
            override fun onComplete(response: UserEticketsListResponseAllOfObject?) {
                // A null response or null data gives null here, so nothing is downloaded, but the
                // listener below still fires.
                val eticketList = response?.data
                if (eticketList?.isNotEmpty() == true) {
                    HyperLog.d("getEtickets:", "${response?.data}")
                    // Each item splits into (code, url). A null url throws at once, while a null
                    // code throws only when the delete callback runs.
                    eticketList.forEach { (code, url) ->
                        downloadTicket(url!!) { Etickets.deleteETicket(context, code!!) }
                    }
                }
                // Fires once per page, including empty pages, before any next page is requested.
                ticketDownloadedListener.onTicketDownloaded()
                // Example: 30 items on page 0 moves to page 1 and recurses, while 29 or 0 items
                // ends the sync.
                if (response?.data?.size == 30) { // A full page of 30 results: fetch the next page
                    page++
                    getEticketsFromServer()
                }
            }

            override fun onError(error: String) {
                // Errors also end with onTicketDownloaded, and the message only goes to the log,
                // not to errorListener.
                ticketDownloadedListener.onTicketDownloaded()
                HyperLog.d("onError getEtickets:", error)
            }
        })
    }

    override fun setOnErrorListener(errorListener: TicketsBLESDK.OnErrorListener) {
        this.errorListener = errorListener
        ticketsBleSdk.setOnErrorListener(errorListener)
    }

    override fun setTicketListener(ticketListener: TicketsBLESDK.TicketListener) {
        // Stored first, so the local copy survives even if the next line throws for an unset
        // backend.
        this.ticketDownloadedListener = ticketListener
        ticketsBleSdk.setTicketListener(ticketListener)
    }
}
