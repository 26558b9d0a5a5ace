/*
 * Reads and accepts the GV account conditions and fetches the GV coupon. All three calls need both
 * the user and application tokens as headers.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.GVAcceptConditionsRequest
import com.melmenex.v4.models.GVConditionsResponse
import com.melmenex.v4.models.GVCouponResponse
import retrofit2.Call
import retrofit2.http.*

interface GVApi {
    // Gson writes the acceptance flag as the JSON body, and with the default Gson a null accepted
    // is left out of it.
    @POST("gv/account/conditions")
    fun postGVAccountConditions(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String, @Body gvAcceptConditionsRequest: GVAcceptConditionsRequest): Call<DefaultReponse>

    @GET("gv/account/conditions")
    fun getGVAccountConditions(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String): Call<GVConditionsResponse>

    @GET("gv/account/coupon")
    fun getGVAccountCoupon(@Header("user-token") userToken: kotlin.String, @Header("application-token") applicationToken: kotlin.String): Call<GVCouponResponse>
}
