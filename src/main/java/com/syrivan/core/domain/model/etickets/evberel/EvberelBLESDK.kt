/*
 * Adapts the MibeFen plugin to the TicketsBLESDK interface, keeping a cached ticket list and a
 * Settings object that holds two indexes into it: the ticket in use and a just-added ticket, with
 * -1 meaning none. initialize starts the plugin with a token from resources, makes sure a random
 * UUID exists, loads Settings, takes a wakelock and starts pocket monitoring. getTickets reloads
 * the list, resolves the active index, starts the plugin flow for it on its first call only, and
 * maps the result to TicketInfo. initialize must run before getTickets, activateTicket,
 * deleteTicket or downloads, since ticketService and settings are dereferenced with !!.
 * setTicketListener must also come first, because the listener is lateinit and download and state
 * callbacks call it.
 */
package com.syrivan.core.domain.model.etickets.evberel

import android.content.Context
import android.util.Log

import com.syrivan.core.data.etickets.mappers.EvberelMapper
import com.syrivan.core.data.etickets.evberel.enumeration.FilenameEnum
import com.syrivan.core.data.etickets.evberel.`object`.Settings
import com.syrivan.core.data.etickets.evberel.service.DeviceManagementService
import com.syrivan.core.data.etickets.evberel.service.PersistenceService
import com.syrivan.core.data.etickets.evberel.service.SettingService
import com.syrivan.core.data.etickets.evberel.service.TicketService
import com.syrivan.core.data.etickets.evberel.service.impl.DeviceManagementServiceImpl
import com.syrivan.core.data.etickets.evberel.service.impl.PersistenceServiceImpl
import com.syrivan.core.data.etickets.evberel.service.impl.PocketDetectionServiceImpl
import com.syrivan.core.data.etickets.evberel.service.impl.SettingServiceImpl
import com.syrivan.core.data.etickets.evberel.service.impl.TicketServiceImpl
import com.syrivan.core.domain.model.etickets.TicketInfo
import com.syrivan.core.domain.model.etickets.TicketsBLESDK
import com.syrivan.skitudelibrary.R
import com.evberel.mibefen_plugin.MibeFenPlugin
import com.evberel.mibefen_plugin.callback.MibeFenTicketDownloadCallback
import com.evberel.mibefen_plugin.enums.MibeFenState
import com.evberel.mibefen_plugin.`object`.MibeFenTicket

import java.util.Optional

class EvberelBLESDK (
        val context: Context
) : TicketsBLESDK, MibeFenTicketDownloadCallback {

    private var alreadyStarted : Boolean = false
    private var settings: Settings? = null

    private lateinit var ticketListener: TicketsBLESDK.TicketListener
    private var ticketService: TicketService? = null
    private val settingService : SettingService = SettingServiceImpl.getInstance()
    private val persistenceService: PersistenceService = PersistenceServiceImpl.getInstance()
    private var myTickets : MutableList<MibeFenTicket> = ArrayList()
    /**
     * One-shot flag, so only the first getTickets call can start the flow for the active ticket on
     * its own.
     */
    private var checkIfTicketIsActive: Boolean = true
    private val deviceManagementService: DeviceManagementService = DeviceManagementServiceImpl.getInstance()
    private val pocketDetectionService: PocketDetectionServiceImpl = PocketDetectionServiceImpl.getInstance()

    override fun initialize() {
        val token = context.getString(R.string.etickets_token)
        MibeFenPlugin.init(context, token)
        ticketService = TicketServiceImpl.getInstance(context)
        if (settingService.getRandomUUID(context) == null) {
            settingService.generateRandomUUID(context)
        }
        settings = settingService.getSettings(context)
        deviceManagementService.acquireWakelock(context)
        pocketDetectionService.startMonitoring(context)
    }

    override fun deleteSettings() {
        val storedSettings = settingService.getSettings(context)
        storedSettings.indexOfCurrentTicketUsed = -1
        storedSettings.indexOfAddedTicket = -1
        settingService.persistSettings(context, storedSettings)
        settings = storedSettings
        deviceManagementService.releaseWakelock()
        pocketDetectionService.stopMonitoring(context)
    }

    override fun setTicketListener(ticketListener: TicketsBLESDK.TicketListener) {
        this.ticketListener = ticketListener
    }

    override fun getTickets(): List<TicketInfo> {
        // Replaces the cached list with the stored one, so the indexes kept in Settings are
        // checked against fresh data.
        myTickets = ticketService!!.getAllTickets(context)
        val activeTicketIndex = getActiveTicketIndex()
        checkIfTicketIsActivated(activeTicketIndex)
        return EvberelMapper().toTicketInfo(myTickets, activeTicketIndex)
    }

    private fun checkIfTicketIsActivated(activeTicketIndex: Int) {
        if (checkIfTicketIsActive) {
            checkIfTicketIsActive = false
            // The in-use index comes straight from Settings unchecked, so the bounds test here
            // keeps a stale index from indexing past the list.
            if (activeTicketIndex != -1 && myTickets.isNotEmpty() && activeTicketIndex < myTickets.size) {
                startSkiing(myTickets[activeTicketIndex])
            }
        }
    }

    override fun getNumberOfTickets(): Int {
        return myTickets.size
    }

    override fun isPhoneSupported(): Boolean {
        return MibeFenPlugin.isPhoneSupported()
    }

    override fun downloadTicket(url: String, onDownloaded: () -> Unit) {
        MibeFenPlugin.downloadTicket(url) { ticket ->
            onTicketProcessed(ticket)
            // onTicketProcessed runs first, so the ticket is saved and the list reloaded before
            // the caller's callback; a null or empty result skips onDownloaded.
            if (ticket?.isPresent == true) onDownloaded()
        }
    }

    override fun hasTransferFeature(): Boolean {
        return false
    }

    override fun isNeededDisableBatteryOptimization(): Boolean {
        return true
    }

    override fun isNeededGPS(): Boolean {
        return true
    }

    /**
     * A pending added-ticket index takes priority over the in-use one and is consumed, reset to -1
     * and persisted, so it applies once. If it lies past the end, it is clamped to the last
     * ticket: an added index of 5 with 3 tickets gives 2, and with no tickets the result is -1.
     */
    private fun getActiveTicketIndex() : Int {
        var intReturn: Int = -1
        val indexOfAddedTicket = settings!!.indexOfAddedTicket
        if (indexOfAddedTicket != -1) {
            settings!!.indexOfAddedTicket = -1
            settingService.persistSettings(context, settings)
            intReturn = if (indexOfAddedTicket < getNumberOfTickets()) {
                indexOfAddedTicket
            } else {
                getNumberOfTickets() - 1
            }
        } else {
            if (settings!!.indexOfCurrentTicketUsed != -1) {
                intReturn = settings!!.indexOfCurrentTicketUsed
            }
        }
        return intReturn
    }

    /**
     * Out-of-range or null positions leave the index as it was, which after deactivateTicket is
     * -1.
     */
    private fun useTicket(position: Int?) {
        if (myTickets.isNotEmpty() && position != null && position < myTickets.size) {
            settings!!.indexOfCurrentTicketUsed = position
        }
    }

    override fun activateTicket(position: Int?) {
        // Stopping first resets the in-use index, so an invalid position ends with no ticket
        // active and no flow started.
        deactivateTicket()
        useTicket(position)
        if (settings!!.indexOfCurrentTicketUsed != -1) {
            startSkiing(myTickets[settings!!.indexOfCurrentTicketUsed])
        }
    }

    private fun startSkiing(ticket: MibeFenTicket) {
        // This guard keeps a second startMibeFen from being issued while a flow is running;
        // only deactivateTicket clears it.
        if (!alreadyStarted) {
            alreadyStarted = true
            val bWithMapView = true
            MibeFenPlugin.startMibeFen(ticket, bWithMapView)
        }
    }

    override fun deactivateTicket() {
        // Clearing the guard lets the next startSkiing call issue startMibeFen again; the index
        // reset is in memory only.
        alreadyStarted = false
        settings!!.indexOfCurrentTicketUsed = -1
        MibeFenPlugin.stopMibeFen()
    }

    override fun deleteTicket(position: Int) {
        if (settings != null && settings!!.indexOfCurrentTicketUsed == position) {
            // If the deleted ticket is the one in use, its flow stops and no ticket is in use, which
            // is persisted before the ticket is removed.
            deactivateTicket()
            persistenceService.persistToFilesystem(context, settings, FilenameEnum.SETTINGS, 0)
        } else if (settings != null && settings!!.indexOfCurrentTicketUsed > position) {
            // A ticket before the one in use shifts it down by one.
            settings!!.indexOfCurrentTicketUsed--
            persistenceService.persistToFilesystem(context, settings, FilenameEnum.SETTINGS, 0)
        }
        // Storage deletion uses the cached list, so position must refer to myTickets as last
        // loaded by getTickets or onTicketProcessed.
        persistenceService.deleteTicket(context, myTickets[position])
        myTickets.removeAt(position)
    }

    override fun setOnErrorListener(errorListener: TicketsBLESDK.OnErrorListener) {
        // The first callback routes errors to EvberelErrorHandler and the second is ignored; among
        // state changes only RUNNING is forwarded, as a ticket activation.
        MibeFenPlugin.registerListeners({ mibeFenError ->
            EvberelErrorHandler.onError(mibeFenError, errorListener, context)
        }, {}, {
            mibeFenState ->
                when (mibeFenState) {
                    MibeFenState.RUNNING -> this.ticketListener.onTicketActivated()
                    else -> {}
                }
            }
        )

    }

    override fun onTicketProcessed(ticket: Optional<MibeFenTicket>?) {
        if (ticket != null) {
            if (ticket.isPresent) {
                Log.d("onTicketProcessed:", "ticket is present")
                ticketService!!.saveTicket(ticket.get())
                // Records the list size before reloading, which is the index the new ticket takes
                // if appended at the end; with 2 tickets it becomes 2, and getActiveTicketIndex
                // clamps it otherwise.
                settings?.indexOfAddedTicket = myTickets.size
                settingService.persistSettings(context, settings)
                myTickets = ticketService!!.getAllTickets(context)
            } else {
                Log.d("onTicketProcessed:", "ticket is not present")
            }
        }
        // The listener is told a download finished even when the result is null or empty.
        this.ticketListener.onTicketDownloaded()
    }
}
