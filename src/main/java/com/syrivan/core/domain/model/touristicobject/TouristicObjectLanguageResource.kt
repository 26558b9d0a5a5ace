/*
 * Parcels a touristic object's translated texts. writeToParcel writes nine strings, four tag
 * lists, rates, the payment tags, three more strings and finally the requirements, and
 * createFromParcel reads them back in exactly that order, so any change to one side must be
 * mirrored on the other.
 */
package com.syrivan.core.domain.model.touristicobject

import android.os.Parcel
import android.os.Parcelable

/**
 * The texts of a touristic object in the user's language: name, highlight, contacts, links,
 * description, tag lists (services, equipments, comfort in tags, accessibility, payment modes),
 * rates, schedule, ride audience and thrill, requirements.
 */
data class TouristicObjectLanguageResource(
    val name: String? = null,
    val highlight: String? = null,
    val phone: String? = null,
    val otherPhone: String? = null,
    val email: String? = null,
    val otherEmail: String? = null,
    val webLink: String? = null,
    val reservationLink: String? = null,
    val description: String? = null,
    val servicesTags: List<String>? = null,
    val equipmentsTags: List<String>? = null,
    val tags: List<String>? = null,
    val accessibilityTags: List<String>? = null,
    val rates: String? = null,
    val paymentsModeTags: List<String>? = null,
    val schedule: String? = null,
    val rideThrill: String? = null,
    val rideAudience: String? = null,
    val requirements: List<Requirement>? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nine plain strings come first, name through description.
        listOf(name, highlight, phone, otherPhone, email, otherEmail, webLink, reservationLink, description)
            .forEach { dest.writeString(it) }
        // A null list round-trips as null, since writeStringList marks it and
        // createStringArrayList then returns null.
        listOf(servicesTags, equipmentsTags, tags, accessibilityTags).forEach { dest.writeStringList(it) }
        dest.writeString(rates)
        dest.writeStringList(paymentsModeTags)
        listOf(schedule, rideThrill, rideAudience).forEach { dest.writeString(it) }
        // Requirements go last as a typed list, rebuilt below through Requirement.CREATOR.
        dest.writeTypedList(requirements)
    }

    /**
     * Named CREATOR so the static field Android looks up exists on the class.
     */
    companion object CREATOR : Parcelable.Creator<TouristicObjectLanguageResource> {
        /**
         * Arguments follow the constructor's positional order, which matches the write order field
         * for field.
         */
        override fun createFromParcel(parcel: Parcel) = TouristicObjectLanguageResource(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(),
            parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString(),
            parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.createTypedArrayList(Requirement.CREATOR),
        )

        override fun newArray(size: Int): Array<TouristicObjectLanguageResource?> = arrayOfNulls(size)
    }
}
