/*
 * A user's track totals keyed by user_uuid: a track count, the distance as a Double, and a units
 * string.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class UserStatisticResponseObject(
    @SerializedName("user_uuid") val userUuid: kotlin.String? = null,
    @SerializedName("tracks") val tracks: kotlin.Int? = null,
    @SerializedName("distance") val distance: kotlin.Double? = null,
    @SerializedName("units") val units: kotlin.String? = null
)
