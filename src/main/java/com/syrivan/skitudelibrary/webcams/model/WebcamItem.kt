/*
 * Carries a webcam between screens through a Parcel. writeToParcel writes the six fields in
 * constructor order, and CREATOR reads them back in that same order, so adding, removing or
 * reordering a field means changing both together. Any field may be null and comes back as null.
 */
package com.syrivan.skitudelibrary.webcams.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One webcam: its name, image and thumbnail URLs, update time (seconds, as text), type and season.
 */
data class WebcamItem(
    val name: String?,
    val url: String?,
    val thumbnailUrl: String?,
    val updated: String?,
    val type: String?,
    val timeofyear: String?
) : Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(thumbnailUrl)
        dest.writeString(updated)
        dest.writeString(type)
        dest.writeString(timeofyear)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebcamItem> = object : Parcelable.Creator<WebcamItem> {
            // Each readString takes the next string written, so the position of each argument
            // alone maps the values back to their fields.
            override fun createFromParcel(parcel: Parcel) = WebcamItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<WebcamItem>(size)
        }
    }
}
