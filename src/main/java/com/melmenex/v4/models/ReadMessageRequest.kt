/*
 * Body that carries a single installation_uuid value.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class ReadMessageRequest(
    @SerializedName("installation_uuid") val installationUuid: kotlin.Int? = null
)
