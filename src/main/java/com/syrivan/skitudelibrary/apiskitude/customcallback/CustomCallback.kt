package com.syrivan.skitudelibrary.apiskitude.customcallback

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a Retrofit result to the wrapped callback on the main thread, so callers may touch views
 * and set LiveData values; failures and refused requests are logged on the way.
 */
class CustomCallback<T>(context: Context, private val callback: Callback<T>) : Callback<T> {

    /**
     * Taken once from the context; it posts every callback to the main looper.
     */
    private val mainExecutor = ContextCompat.getMainExecutor(context)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Logged before the hand-off; the wrapped callback still gets refused responses as well.
        if (!response.isSuccessful) Log.e("CustomCallback", "${call.request().url} ${response.code()} ${response.message()}")
        mainExecutor.execute { callback.onResponse(call, response) }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e("CustomCallback", "${call.request().url} ${t.message}")
        mainExecutor.execute { callback.onFailure(call, t) }
    }
}
