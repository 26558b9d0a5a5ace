/*
 * Body of the calls that answer with only a message string.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class DefaultReponse(
    @SerializedName("message") val message: kotlin.String? = null
)
