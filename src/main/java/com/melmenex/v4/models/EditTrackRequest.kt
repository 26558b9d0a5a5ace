/*
 * Track edit body with an annotation, a type and an integer privacy, and null properties are left
 * out of the JSON.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class EditTrackRequest(
    @SerializedName("annotation") val annotation: kotlin.String? = null,
    @SerializedName("type") val type: kotlin.String? = null,
    @SerializedName("privacy") val privacy: kotlin.Int? = null
)
