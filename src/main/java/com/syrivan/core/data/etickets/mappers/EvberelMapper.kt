/*
 * Converts a list of MibeFenTicket objects into TicketInfo models in the same order, and marks the
 * one at the chosen index as active.
 */
package com.syrivan.core.data.etickets.mappers

import com.syrivan.core.domain.model.etickets.TicketInfo
import com.evberel.mibefen_plugin.`object`.MibeFenTicket

class EvberelMapper : EticketsMapper() {

    /**
     * Only the ticket whose index equals activePosition is active. A position outside the list,
     * such as -1, leaves every ticket inactive.
     */
    fun toTicketInfo(
        evberelTickets: List<MibeFenTicket>,
        activePosition: Int
    ): List<TicketInfo> {
        val tickets = mutableListOf<TicketInfo>()
        evberelTickets.forEachIndexed { index, it ->
            val isExpired = isExpired(it.validFrom, it.validTo)
            tickets.add(
                TicketInfo(
                    id = it.barcode,
                    name = "${it.productName} (${it.consumerCategoryName})",
                    title = it.productName,
                    consumerCategory = it.consumerCategoryName,
                    cardNumber = it.psnr,
                    validFrom = convertDateToString(it.validFrom),
                    validTo = convertDateToString(it.validTo),
                    areaName = it.validAreaName,
                    image = it.icon,
                    isSelectable = true,
                    active = index == activePosition,
                    expired = isExpired
                )
            )
        }
        return tickets
    }
}
