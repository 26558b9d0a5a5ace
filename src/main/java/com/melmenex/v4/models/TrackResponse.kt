/*
 * A track as the timeline decodes it: its own and its user's uuid, annotation, type, an integer
 * privacy, distance, a like count and whether it is liked. Every property is nullable, so a key
 * missing from the JSON reaches callers as null, not as zero or false.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class TrackResponse(
    @SerializedName("uuid") val uuid: kotlin.String? = null,
    @SerializedName("user_uuid") val userUuid: kotlin.String? = null,
    @SerializedName("annotation") val annotation: kotlin.String? = null,
    @SerializedName("type") val type: kotlin.String? = null,
    @SerializedName("privacy") val privacy: kotlin.Int? = null,
    @SerializedName("distance") val distance: kotlin.Double? = null,
    @SerializedName("likes") val likes: kotlin.Int? = null,
    @SerializedName("liked") val liked: kotlin.Boolean? = null,
    // resort profile: the track's user, as the timeline gives it
    @SerializedName("username") val username: kotlin.String? = null
)
