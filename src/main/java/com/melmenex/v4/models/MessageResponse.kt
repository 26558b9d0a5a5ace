/*
 * Wraps a single Message under the data key.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("data") val data: Message? = null
)
