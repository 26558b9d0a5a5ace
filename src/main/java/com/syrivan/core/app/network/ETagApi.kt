package com.syrivan.core.app.network

import retrofit2.Call
import retrofit2.http.HEAD
import retrofit2.http.Url

/**
 * HEAD request on a path relative to the base URL, read for its ETag header.
 */
interface ETagApi {
    /**
     * The response type is Void because a HEAD reply carries no body; the ETag comes from the
     * response headers. The url is resolved against the base URL.
     */
    @HEAD
    fun headETag(@Url url: String): Call<Void>
}
