/*
 * Reads and saves tickets through the shared persistence service. Saving uses the application
 * context held since construction, while reading uses the context each call passes.
 */
package com.syrivan.core.data.etickets.evberel.service.impl

import android.content.Context
import com.syrivan.core.data.etickets.evberel.service.TicketService
import com.evberel.mibefen_plugin.`object`.MibeFenTicket

/** The downloaded tickets, stored through the persistence service. */
class TicketServiceImpl private constructor(private val context: Context) : TicketService {
    private val persistenceService = PersistenceServiceImpl.getInstance()

    override fun getAllTickets(context: Context): MutableList<MibeFenTicket> = persistenceService.readTickets(context)

    override fun saveTicket(ticket: MibeFenTicket) = persistenceService.persistTicket(context, ticket)

    companion object {
        private var instance: TicketServiceImpl? = null

        // Reuses the instance while it holds the caller's application context; otherwise it builds
        // and keeps a new one. The method is synchronized, so concurrent first calls share one
        // instance.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TicketService =
            instance?.takeIf { it.context == context.applicationContext }
                ?: TicketServiceImpl(context.applicationContext).also { instance = it }
    }
}
