/*
 * Wraps a challenge's standings, and data is null rather than empty when the JSON has no data key.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class ChallengeStandingsResponseObject(
    @SerializedName("challenge_uuid") val challengeUuid: kotlin.String? = null,
    @SerializedName("data") val data: kotlin.collections.List<ChallengeStanding>? = null
)
