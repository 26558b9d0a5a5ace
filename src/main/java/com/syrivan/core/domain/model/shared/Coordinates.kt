/*
 * Parcels a map point as two doubles, latitude first, and reads them back in that same order.
 */
package com.syrivan.core.domain.model.shared

import android.os.Parcel
import android.os.Parcelable

/**
 * A point on the map, in degrees.
 */
data class Coordinates(val latitude: Double, val longitude: Double) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's parcel
     * reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(parcel: Parcel) = Coordinates(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
    }
}
