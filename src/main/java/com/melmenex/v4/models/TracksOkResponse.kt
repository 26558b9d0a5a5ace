/*
 * Decodes a single message string from the response body.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class TracksOkResponse(
    @SerializedName("message") val message: kotlin.String? = null
)
