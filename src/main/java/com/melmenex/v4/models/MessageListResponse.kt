/*
 * A total count plus one page of Message items under data.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class MessageListResponse(
    @SerializedName("total") val total: kotlin.Int? = null,
    @SerializedName("data") val data: kotlin.collections.List<Message>? = null
)
