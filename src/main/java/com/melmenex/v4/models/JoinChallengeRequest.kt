/*
 * Join body, which carries the app version as app_version and may be null.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class JoinChallengeRequest(
    @SerializedName("app_version") val appVersion: kotlin.String? = null
)
