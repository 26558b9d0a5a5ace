/*
 * Carries a touristic object between Android components as a Parcelable. The private Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, so any added,
 * removed or reordered field needs the same change in both. Nullable nested objects and nullable
 * Ints are stored as a 0/1 presence flag, with the value following only when the flag is 1.
 * Nullable strings and the image list rely on Parcel's own null handling instead.
 */
package com.syrivan.core.domain.model.touristicobject

import android.os.Parcel
import android.os.Parcelable

import com.syrivan.core.domain.model.shared.Coordinates

data class TouristicObject(
    val uuid: String,
    val name: String,
    val category: String,
    val type: String,
    val zone: String?,
    val address: String?,
    val coordinates: Coordinates?,
    val startDate: String?,
    val endDate: String?,
    val priority: Int,
    val timeOfYear: String,
    val state: String?,
    val images: List<String>?,
    val selections: List<TouristicObjectSelection>?,
    val tickets: Int?,
    val minHeight: Int?,
    val maxHeight: Int?,
    val minAge: Int?,
    val languageResources: TouristicObjectLanguageResource
) : Parcelable {
    /**
     * The non-null assertions throw if a parcel holds null for uuid, name, category, type or
     * timeOfYear; writeToParcel cannot produce that because those properties are non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Coordinates.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // The presence flag is followed by the element count
                val size = parcel.readInt()
                // An empty selections list is written as flag 1 then size 0, so it reads back as
                // an empty ArrayList, not null.
                ArrayList<TouristicObjectSelection>(size).apply {
                    repeat(size) { add(TouristicObjectSelection.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        TouristicObjectLanguageResource.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(category)
        dest.writeString(type)
        dest.writeString(zone)
        dest.writeString(address)

        // The constructor calls Coordinates.CREATOR only after reading a nonzero flag, so the flag
        // must come before the Coordinates fields.
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }

        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeInt(priority)
        dest.writeString(timeOfYear)
        dest.writeString(state)
        // There is no presence flag here because writeStringList records null itself, and
        // createStringArrayList restores it.
        dest.writeStringList(images)

        if (selections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selections.size)
            selections.forEach { it.writeToParcel(dest, flags) }
        }

        // For example, tickets = 3 writes 1 then 3, while null writes only 0, so the reader reads
        // the second int only after a nonzero flag; minHeight, maxHeight and minAge follow the
        // same pattern.
        if (tickets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tickets)
        }

        if (minHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minHeight)
        }

        if (maxHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxHeight)
        }

        if (minAge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minAge)
        }

        // This object is non-null and written last with no flag, matching the unconditional final
        // read in the constructor.
        languageResources.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TouristicObject> {
        override fun createFromParcel(parcel: Parcel): TouristicObject {
            return TouristicObject(parcel)
        }

        override fun newArray(size: Int): Array<TouristicObject?> {
            return arrayOfNulls(size)
        }
    }
}
