/*
 * Fetches the profile layout from FirestoreDb, parses a non-blank response with Gson into
 * HomeLayoutJson and maps it into userProfileLayout, then requests the profile items.
 */
package com.syrivan.core.app.viewmodels.configurableuserprofile

import android.content.Context

import com.syrivan.core.data.configurableuserprofile.correctJsonValue
import com.syrivan.core.data.configurableuserprofile.mappers.ConfigurableUserProfileMapper
import com.syrivan.core.domain.json.menu.HomeLayoutJson
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.google.gson.Gson

suspend fun ConfigurableUserProfileViewModel.loadUserProfileLayout(context: Context) {
    val db = FirestoreDb.getInstance()
    db.getProfileLayout(context) { response ->
        when (response.isNotBlank()) {
            true -> {
                val json = Gson().fromJson(response.correctJsonValue(), HomeLayoutJson::class.java)
                val mapper = ConfigurableUserProfileMapper(context)
                // The layout is stored before the items are requested, so the state built from the
                // items can include it. A blank response leaves the layout unchanged and requests
                // nothing.
                userProfileLayout = mapper.toModel(json)

                // Get profile items only when layout is received
                getProfileItems(context)
            }
            else -> {
                // Nothing to do because no layout has been received
            }
        }
    }
}
