/*
 * Holds an Android application context together with an access token string.
 */
package app.gate

import android.content.Context

data class MibeFenInitData(
    val applicationContext: Context,
    val accessToken: String,
)
