/*
 * Wraps the single Trophy that getUserTrophyDetail returns under data.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class TrophyDetailResponse(
    @SerializedName("data") val data: Trophy? = null
)
