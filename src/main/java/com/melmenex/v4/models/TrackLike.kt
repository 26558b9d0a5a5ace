/*
 * A user given by uuid and username, as listed among track likes and trophy achievers.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class TrackLike(
    @SerializedName("user_uuid") val userUuid: kotlin.String? = null,
    @SerializedName("username") val username: kotlin.String? = null
)
