/*
 * A leaderboard's type plus its rows under data, as getLeaderboard decodes it.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class LeaderboardResponse(
    @SerializedName("type") val type: kotlin.String? = null,
    @SerializedName("data") val data: kotlin.collections.List<LeaderboardEntry>? = null
)
