package com.syrivan.core.app.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services on one base URL (which must end with "/").
 */
class RetrofitApiBuilder(baseUrl: String) {

    /**
     * Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in "/",
     * so a bad base URL fails here, at construction.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> buildService(service: Class<T>): T = retrofit.create(service)
}
