/*
 * Response of getResortTimeline: a total count plus the page of TrackResponse items.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class TimelineResponse(
    @SerializedName("total") val total: kotlin.Int? = null,
    @SerializedName("data") val data: kotlin.collections.List<TrackResponse>? = null
)
