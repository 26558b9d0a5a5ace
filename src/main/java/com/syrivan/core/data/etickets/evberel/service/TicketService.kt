/*
 * Contract for listing the stored tickets and saving one; saving takes no context.
 */
package com.syrivan.core.data.etickets.evberel.service

import android.content.Context
import com.evberel.mibefen_plugin.`object`.MibeFenTicket

interface TicketService {
    fun getAllTickets(context: Context): MutableList<MibeFenTicket>
    fun saveTicket(ticket: MibeFenTicket)
}
