/*
 * Lets a banner travel between Android components as a Parcelable: writeToParcel puts its five
 * strings and then the impression frequency into the parcel, and CREATOR rebuilds the item by
 * reading them back in that same order.
 */
package com.syrivan.core.domain.model.menu.banner

import android.os.Parcel
import android.os.Parcelable

/** A banner of the app DB: its image, the address it opens, size, and how often it is shown. */
data class BannerItem(
    val uuid: String?,
    val image: String?,
    val url: String?,
    val width: String?,
    val height: String?,
    val impressionFrequency: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This order is the contract with createFromParcel; moving a field on one side only would swap
     * values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(image)
        dest.writeString(url)
        dest.writeString(width)
        dest.writeString(height)
        dest.writeInt(impressionFrequency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItem> = object : Parcelable.Creator<BannerItem> {
            override fun createFromParcel(parcel: Parcel) = BannerItem(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<BannerItem>(size)
        }
    }
}
