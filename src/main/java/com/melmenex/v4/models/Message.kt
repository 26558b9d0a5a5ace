/*
 * One message with uuid, title, body, a date kept as the raw JSON string, and the readed flag.
 * Each property is nullable.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("uuid") val uuid: kotlin.String? = null,
    @SerializedName("title") val title: kotlin.String? = null,
    @SerializedName("body") val body: kotlin.String? = null,
    @SerializedName("date") val date: kotlin.String? = null,
    @SerializedName("readed") val readed: kotlin.Boolean? = null
)
