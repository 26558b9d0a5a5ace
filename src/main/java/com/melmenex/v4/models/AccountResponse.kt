/*
 * Account identity decoded by Gson, where any key missing from the JSON leaves its property null.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("uuid") val uuid: kotlin.String? = null,
    @SerializedName("username") val username: kotlin.String? = null
)
