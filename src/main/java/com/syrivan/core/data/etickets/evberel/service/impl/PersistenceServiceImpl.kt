/*
 * Stores the e-ticket data as files in the app's files folder using Gson. The settings file is
 * written and read whole. Each ticket is flattened field by field into its own JSON file, with a
 * PNG of its icon beside it. readTickets rebuilds the tickets from those files in download order,
 * and deleteTicket removes both files. The private constructor leaves the companion's instance as
 * the only one.
 */
package com.syrivan.core.data.etickets.evberel.service.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syrivan.core.data.etickets.evberel.enumeration.FilenameEnum
import com.syrivan.core.data.etickets.evberel.service.PersistenceService
import com.evberel.mibefen_plugin.`object`.MibeFenTicket
import java.io.File
import java.util.Date

/**
 * JSON files in the app's files folder: the settings, and one file per ticket (plus its icon as
 * PNG) under tickets/, named by barcode.
 */
class PersistenceServiceImpl private constructor() : PersistenceService {
    private val gson = Gson()

    override fun persistToFilesystem(context: Context, data: Any?, filename: FilenameEnum, mode: Int) {
        // Gson writes a null object as the text null, which readFromFilesystem turns back into
        // null. With MODE_PRIVATE, any earlier content is replaced.
        context.openFileOutput(filename.fileName, mode).use { it.write(gson.toJson(data).toByteArray()) }
    }

    override fun <T> readFromFilesystem(context: Context, filename: FilenameEnum, type: Class<T>): T? {
        val file = File(context.filesDir, filename.fileName)
        // A missing file gives null without any read; an empty file also parses to null.
        return if (file.exists()) gson.fromJson(file.readText(), type) else null
    }

    /**
     * Creates tickets/ on every call if it is absent, so writes and listings never meet a missing
     * folder.
     */
    private fun ticketsDir(context: Context) = File(context.filesDir, "tickets").apply { mkdirs() }

    override fun persistTicket(context: Context, ticket: MibeFenTicket) {
        val json = JsonObject().apply {
            addProperty("barcode", ticket.barcode)
            add("validInCompanyIds", gson.toJsonTree(ticket.validInCompanyIds))
            addProperty("productName", ticket.productName)
            addProperty("consumerCategoryName", ticket.consumerCategoryName)
            addProperty("psnr", ticket.psnr)
            // Dates are stored as epoch milliseconds, or as JSON null when unset; date() in
            // readTickets turns them back into dates.
            addProperty("validFrom", ticket.validFrom?.time)
            addProperty("validTo", ticket.validTo?.time)
            addProperty("validAreaName", ticket.validAreaName)
            addProperty("validAreaId", ticket.validAreaId)
            addProperty("downloaded", ticket.downloadedTimestamp)
        }
        // The file is named by barcode, so saving a ticket with the same barcode replaces the
        // earlier file.
        File(ticketsDir(context), "${ticket.barcode}.json").writeText(json.toString())
        ticket.icon?.let { icon ->
            File(ticketsDir(context), "${ticket.barcode}.png").outputStream().use {
                icon.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    /**
     * Sorted ascending by the stored download timestamp, so 1000 comes before 2000. A folder that
     * cannot be listed gives an empty list.
     */
    override fun readTickets(context: Context): MutableList<MibeFenTicket> =
        ticketsDir(context).listFiles { file -> file.name.endsWith(".json") }.orEmpty()
            .map { gson.fromJson(it.readText(), JsonObject::class.java) }
            .sortedBy { it.get("downloaded").asLong }
            .map { json ->
                fun text(key: String) = json.get(key)?.takeUnless { it.isJsonNull }?.asString
                // A missing key and a JSON null both give null.
                fun date(key: String) = json.get(key)?.takeUnless { it.isJsonNull }?.let { Date(it.asLong) }
                // If no PNG sits beside the JSON, the ticket is rebuilt without an icon.
                val icon = File(ticketsDir(context), "${text("barcode")}.png")
                MibeFenTicket.Builder()
                    .productName(text("productName"))
                    .consumerCategoryName(text("consumerCategoryName"))
                    .psnr(text("psnr"))
                    .validFrom(date("validFrom"))
                    .validTo(date("validTo"))
                    .validAreaName(text("validAreaName"))
                    .validAreaId(text("validAreaId"))
                    .icon(if (icon.exists()) BitmapFactory.decodeFile(icon.path) else null)
                    .build(text("barcode"), ArrayList(json.getAsJsonArray("validInCompanyIds").map { it.asString }))
            }.toMutableList()

    override fun deleteTicket(context: Context, ticket: MibeFenTicket) {
        // Deleting an absent file just returns false, so a ticket saved without an icon is still
        // removed without an error.
        File(ticketsDir(context), "${ticket.barcode}.json").delete()
        File(ticketsDir(context), "${ticket.barcode}.png").delete()
    }

    companion object {
        private val instance = PersistenceServiceImpl()

        @JvmStatic
        fun getInstance(): PersistenceService = instance
    }
}
