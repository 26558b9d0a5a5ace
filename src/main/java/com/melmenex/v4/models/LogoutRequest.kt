/*
 * Body that names the installation by its installation_uuid.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("installation_uuid") val installationUuid: kotlin.String? = null
)
