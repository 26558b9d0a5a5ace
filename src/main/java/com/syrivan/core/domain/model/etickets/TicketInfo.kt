/*
 * Holds one ticket's display and order fields; every field has a default, so a new ticket starts
 * with empty strings, no image, unlocked, active, not expired and not selectable.
 */
package com.syrivan.core.domain.model.etickets

import android.graphics.Bitmap

data class TicketInfo(
    var id: String = "",
    var title: String = "",
    var name: String = "",
    var consumerCategory: String = "",
    var cardNumber: String = "",
    var validFrom: String = "",
    var validTo: String = "",
    var areaName: String = "",
    var image: Bitmap? = null,
    var owner: String = "",
    var url: String = "",
    var locked: Boolean = false,
    var active: Boolean = true,
    var expired: Boolean = false,
    var isSelectable: Boolean = false,
    var orderItemId: String = "",
    var orderId: String = ""
){
}
