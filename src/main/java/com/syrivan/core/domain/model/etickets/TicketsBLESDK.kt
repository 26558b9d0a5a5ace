/*
 * Defines what each BLE ticket backend provides: setup, device capability checks, downloading and
 * listing stored tickets, activating or deleting one by list position, and callbacks for
 * downloads, activations and errors.
 */
package com.syrivan.core.domain.model.etickets

interface TicketsBLESDK {
    fun initialize()
    fun deleteSettings()
    fun isPhoneSupported() : Boolean
    fun isNeededGPS() : Boolean
    fun isNeededDisableBatteryOptimization() : Boolean
    fun hasTransferFeature() : Boolean
    /**
     * [onDownloaded] runs once the ticket is stored here; a failed download only reports its error.
     */
    fun downloadTicket(url: String, onDownloaded: () -> Unit = {})
    fun getTickets(): List<TicketInfo>
    fun getNumberOfTickets(): Int

    fun activateTicket(position: Int?)
    fun deactivateTicket()
    fun deleteTicket(position: Int)

    fun setOnErrorListener(errorListener: OnErrorListener)

    fun setTicketListener(ticketListener: TicketListener)

    /**
     * TicketManager also fires onTicketDownloaded itself after every server page or error, so one
     * call does not mean exactly one new ticket.
     */
    interface TicketListener{
        fun onTicketDownloaded()
        fun onTicketActivated()
    }

    interface OnErrorListener{
        fun onError(error: String)
    }

    interface UseTicketClickListener{
        fun activateTicket(position: Int?, isLocked: Boolean)
        fun deactivateTicket(position: Int?)
        fun showOptionsTicket(position: Int?, isLocked: Boolean)
    }
}
