/*
 * Decodes a single message string from the response body.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class TrackVideoAlreadyGeneratedResponse(
    @SerializedName("message") val message: kotlin.String? = null
)
