/*
 * Decodes the uuid of an installation from the JSON response.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class InstallationResponse(
    @SerializedName("uuid") val uuid: kotlin.String? = null
)
