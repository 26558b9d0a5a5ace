/*
 * Wraps under data the e-ticket list that getEtickets returns.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class UserEticketsListResponseAllOfObject(
    @SerializedName("data") val data: kotlin.collections.List<UserEticket>? = null
)
