/*
 * Parcels a requirement as five strings in constructor order; the reader turns any null string
 * into an empty one, so each field stays non-null.
 */
package com.syrivan.core.domain.model.touristicobject

import android.os.Parcel
import android.os.Parcelable

/**
 * A requirement to enter a touristic object (age, height, ...): its icon, translated name and
 * description, key and type.
 */
data class Requirement(
    val icon: String = "",
    val name: String = "",
    val key: String = "",
    val type: String = "",
    val description: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written in constructor order (icon, name, key, type, description), which
        // createFromParcel relies on.
        listOf(icon, name, key, type, description).forEach { dest.writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Requirement> = object : Parcelable.Creator<Requirement> {
            // Each readString result is nullable, hence the empty-string fallback that matches the
            // defaults.
            override fun createFromParcel(parcel: Parcel) = Requirement(
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<Requirement>(size)
        }
    }
}
