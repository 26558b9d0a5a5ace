/*
 * One trophy with uuid, name, description and an achieved flag. achieved is null, not false, when
 * the key is absent.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class Trophy(
    @SerializedName("uuid") val uuid: kotlin.String? = null,
    @SerializedName("name") val name: kotlin.String? = null,
    @SerializedName("description") val description: kotlin.String? = null,
    @SerializedName("achieved") val achieved: kotlin.Boolean? = null
)
