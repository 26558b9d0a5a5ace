/*
 * Wraps the list of the user's message preferences under the data key.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class GetAllUserMessagePreferences(
    @SerializedName("data") val data: kotlin.collections.List<MessagePreference>? = null
)
