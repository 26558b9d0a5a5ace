/*
 * One row of a challenge's standings: position, user and the scored value. All are nullable
 * because Gson leaves missing keys null.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class ChallengeStanding(
    @SerializedName("position") val position: kotlin.Int? = null,
    @SerializedName("user_uuid") val userUuid: kotlin.String? = null,
    @SerializedName("username") val username: kotlin.String? = null,
    @SerializedName("value") val value: kotlin.Double? = null
)
