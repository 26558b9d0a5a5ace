/*
 * JSON body of the push token call, and the default Gson leaves null properties out of it.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class DeviceTokenRequest(
    @SerializedName("device_token") val deviceToken: kotlin.String? = null,
    @SerializedName("installation_uuid") val installationUuid: kotlin.String? = null
)
