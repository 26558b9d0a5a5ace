package com.melmenex.v4.infrastructure

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the API v4 over one OkHttp client and one Gson converter.
 */
class ApiClient(
    private val baseUrl: String,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
    private val gson: Gson = GsonBuilder().create()
) {
    /**
     * Built on first use, so constructing an ApiClient does no work. A baseUrl that is invalid or
     * lacks a trailing '/' fails at the first createService call instead.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Every call returns a new proxy, but all proxies share one Retrofit, one OkHttp client and
     * one Gson instance.
     */
    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)
}
