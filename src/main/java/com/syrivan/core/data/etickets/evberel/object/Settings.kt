package com.syrivan.core.data.etickets.evberel.`object`

/** E-ticket settings kept across starts; -1 means no ticket. */
class Settings {
    /**
     * Gson writes and reads these fields by name, so renaming one loses its stored value.
     */
    var randomUUID: String? = null
    var indexOfAddedTicket: Int = -1
    var indexOfCurrentTicketUsed: Int = -1
}
