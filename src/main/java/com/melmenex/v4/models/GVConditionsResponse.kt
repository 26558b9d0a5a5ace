/*
 * State of the GV conditions, where accepted stays null if the JSON lacks the key.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class GVConditionsResponse(
    @SerializedName("accepted") val accepted: kotlin.Boolean? = null
)
