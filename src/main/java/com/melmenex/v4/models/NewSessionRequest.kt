/*
 * Session body for postMetricsSession: an installation uuid plus a background flag.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class NewSessionRequest(
    @SerializedName("installation_uuid") val installationUuid: kotlin.String? = null,
    @SerializedName("background") val background: kotlin.Boolean? = null
)
