/*
 * A change to one preference, naming its type and the new enabled value.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class PatchMessagePreferenceRequest(
    @SerializedName("type") val type: kotlin.String? = null,
    @SerializedName("enabled") val enabled: kotlin.Boolean? = null
)
