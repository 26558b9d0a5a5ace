/*
 * Carries a menu's webcam and banner lists across an Android Parcel. writeToParcel writes each
 * list as a size prefix followed by its entries, and the nested Creator reads them back in that
 * same order. The two sides must therefore change together. Webcams are written field by field and
 * rebuilt through WebcamItem.CREATOR, while banners go through writeParcelable and readParcelable.
 */
package com.syrivan.core.domain.model.menu.widget

import android.os.Parcel
import android.os.Parcelable

import com.syrivan.core.domain.model.menu.banner.BannerItem
import com.syrivan.skitudelibrary.webcams.model.WebcamItem

data class MenuWidgets(var webcamList: ArrayList<WebcamItem>,
                       var bannersList: ArrayList<BannerItem>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells createFromParcel how many entries follow; an empty list writes only 0.
        dest.writeInt(webcamList.size)
        webcamList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(bannersList.size)
        // Unlike webcams, banners are written with their class name so readParcelable can locate
        // their creator.
        bannersList.forEach { dest.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<MenuWidgets> {
        override fun createFromParcel(parcel: Parcel): MenuWidgets {
            val webcamSize = parcel.readInt()
            val webcamList = ArrayList<WebcamItem>(webcamSize)
            repeat(webcamSize) { webcamList.add(WebcamItem.CREATOR.createFromParcel(parcel)) }

            val bansSize = parcel.readInt()
            // Entries are added as read, without a null check
            val banList = ArrayList<BannerItem?>(bansSize)
            repeat(bansSize) { banList.add(parcel.readParcelable(MenuWidgets::class.java.classLoader)) }

            // The list is built as nullable to hold readParcelable's result, then cast to the
            // declared non-null element type.
            @Suppress("UNCHECKED_CAST")
            return MenuWidgets(webcamList, banList as ArrayList<BannerItem>)
        }

        override fun newArray(size: Int): Array<MenuWidgets?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MenuWidgets> = Creator()
    }
}
