/*
 * Holds the appdb_url and appdb_version keys of the JSON, and absent keys decode to null.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class AppConfigurationResponse(
    @SerializedName("appdb_url") val appdbUrl: kotlin.String? = null,
    @SerializedName("appdb_version") val appdbVersion: kotlin.String? = null
)
