/*
 * One e-ticket, given by its code and a url.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class UserEticket(
    @SerializedName("code") val code: kotlin.String? = null,
    @SerializedName("url") val url: kotlin.String? = null
)
