/*
 * One message preference: its type, a title and an enabled flag, each null when absent.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class MessagePreference(
    @SerializedName("type") val type: kotlin.String? = null,
    @SerializedName("title") val title: kotlin.String? = null,
    @SerializedName("enabled") val enabled: kotlin.Boolean? = null
)
