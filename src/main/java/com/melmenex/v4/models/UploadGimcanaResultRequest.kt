/*
 * Gimcana result body with fites, device and version strings, which Gson serialises as JSON.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class UploadGimcanaResultRequest(
    @SerializedName("fites") val fites: kotlin.String? = null,
    @SerializedName("device") val device: kotlin.String? = null,
    @SerializedName("version") val version: kotlin.String? = null
)
