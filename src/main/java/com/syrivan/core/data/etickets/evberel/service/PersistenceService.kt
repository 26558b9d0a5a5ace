package com.syrivan.core.data.etickets.evberel.service

import android.content.Context
import com.syrivan.core.data.etickets.evberel.enumeration.FilenameEnum
import com.evberel.mibefen_plugin.`object`.MibeFenTicket

interface PersistenceService {
    /** Writes the object as JSON to the file, opened with the given Context file mode. */
    fun persistToFilesystem(context: Context, data: Any?, filename: FilenameEnum, mode: Int)
    /**
     * Null when the file does not exist.
     */
    fun <T> readFromFilesystem(context: Context, filename: FilenameEnum, type: Class<T>): T?
    fun persistTicket(context: Context, ticket: MibeFenTicket)
    /** The stored tickets, oldest download first. */
    fun readTickets(context: Context): MutableList<MibeFenTicket>
    /**
     * Removes the ticket's stored files, found by its barcode.
     */
    fun deleteTicket(context: Context, ticket: MibeFenTicket)
}
