package com.syrivan.skitudelibrary.gimcanes.gimcaneslist

import java.io.Serializable

/** A checkpoint (fita) of a gymkhana; name and texts come in the app's language afterwards. */
data class GimcanaListItem(
    var id_fita: Int?,
    var internal_order: Int,
    var idGimcanaFita: Int,
    var lat: Double,
    var lon: Double,
    var qr: String?,
    var image_url: String?
) : Serializable {
    /**
     * Null until the app DB gives the texts.
     */
    var name: String? = null
    var description: String? = null
    var descriptionQR: String? = null
    // the list's state: the fita reached in this run, and the one to reach next
    var isCompleted = false
    /**
     * show() resets both flags on every item, so values carried in the extras are not kept.
     */
    var isNext = false
}
