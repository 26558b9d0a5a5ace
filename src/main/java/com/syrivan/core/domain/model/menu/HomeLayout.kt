package com.syrivan.core.domain.model.menu

import android.os.Parcel
import android.os.Parcelable

/**
 * The home (or selector, or profile) grid's layout: columns, and sizes as ratios of the screen
 * width. The defaults are those of HomeLayoutJson; bannerHeightAspectRatio, which the
 * configurator does not give, is the height-to-width ratio of the webcams widget and of a banner
 * that gives no size.
 */
data class HomeLayout(
    var homeColumnsNumber: Int = 2,
    var homeCellHeightAspectRatio: Double = 0.0,
    var homeWidgetCornerRadius: Double = 0.0,
    var homeCellTextHeightRelation: Double = 0.0,
    var homeCellTextBottomMarginRelation: Double = 0.0,
    var homeCellTextLateralMarginRelation: Double = 0.0,
    var homePaddingAspectRatio: Double = 0.0,
    var homeSpacingAspectRatio: Double = 0.0,
    var homeGeneralPaddingAspectRatio: Double = 0.0,
    var homeWidgetPaddingHorizontalAspectRatio: Double = 0.0,
    var homeWidgetPaddingVerticalAspectRatio: Double = 0.0,
    var homeCellGeneralPaddingAspectRatio: Double = 0.0,
    var bannerHeightAspectRatio: Double = 0.5
) : Parcelable {

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents() = 0

    /**
     * Writes the Int first, then the twelve Doubles in constructor order. createFromParcel reads
     * them back by position, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(homeColumnsNumber)
        listOf(
            homeCellHeightAspectRatio, homeWidgetCornerRadius, homeCellTextHeightRelation,
            homeCellTextBottomMarginRelation, homeCellTextLateralMarginRelation, homePaddingAspectRatio,
            homeSpacingAspectRatio, homeGeneralPaddingAspectRatio, homeWidgetPaddingHorizontalAspectRatio,
            homeWidgetPaddingVerticalAspectRatio, homeCellGeneralPaddingAspectRatio, bannerHeightAspectRatio
        ).forEach { dest.writeDouble(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeLayout> = object : Parcelable.Creator<HomeLayout> {
            // Reads in write order: one Int, then twelve Doubles matching the constructor
            // parameters after homeColumnsNumber.
            override fun createFromParcel(parcel: Parcel) = HomeLayout(
                parcel.readInt(),
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<HomeLayout>(size)
        }
    }
}
