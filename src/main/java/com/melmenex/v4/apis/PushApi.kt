/*
 * Registers the device's push token. A null userToken leaves out the user-token header, so the
 * call can be made without a user token.
 */
package com.melmenex.v4.apis

import com.melmenex.v4.models.DefaultReponse
import com.melmenex.v4.models.DeviceTokenRequest
import retrofit2.Call
import retrofit2.http.*

interface PushApi {
    @POST("push/device-token")
    fun postPushDeviceToken(@Header("application-token") applicationToken: kotlin.String, @Body deviceTokenRequest: DeviceTokenRequest, @Header("user-token") userToken: kotlin.String? = null): Call<DefaultReponse>
}
