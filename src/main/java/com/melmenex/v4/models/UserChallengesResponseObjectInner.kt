/*
 * One entry of the array that getUserChallenges returns: uuid, name, type and a completed flag,
 * each nullable.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class UserChallengesResponseObjectInner(
    @SerializedName("uuid") val uuid: kotlin.String? = null,
    @SerializedName("name") val name: kotlin.String? = null,
    @SerializedName("type") val type: kotlin.String? = null,
    @SerializedName("completed") val completed: kotlin.Boolean? = null
)
