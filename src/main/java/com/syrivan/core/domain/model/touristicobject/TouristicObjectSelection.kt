/*
 * Parcels a selection as its key string followed by its value int; a null key read back becomes
 * empty.
 */
package com.syrivan.core.domain.model.touristicobject

import android.os.Parcel
import android.os.Parcelable

/**
 * A selection (list) a touristic object belongs to, with its weight in it.
 */
data class TouristicObjectSelection(
    val key: String = "",
    val value: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TouristicObjectSelection> = object : Parcelable.Creator<TouristicObjectSelection> {
            // Reads in write order; the empty fallback keeps key non-null, like its default.
            override fun createFromParcel(parcel: Parcel) = TouristicObjectSelection(parcel.readString() ?: "", parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<TouristicObjectSelection>(size)
        }
    }
}
