/*
 * Installation body that pairs a device string with the app version, sent as JSON.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class InstallationRequest(
    @SerializedName("device") val device: kotlin.String? = null,
    @SerializedName("app_version") val appVersion: kotlin.String? = null
)
