/*
 * GV coupon answer, which holds only its type string.
 */
package com.melmenex.v4.models

import com.google.gson.annotations.SerializedName

data class GVCouponResponse(
    @SerializedName("type") val type: kotlin.String? = null
)
