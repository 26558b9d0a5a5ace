/*
 * Fetches the profile items layout from FirestoreDb. Inside the callback, a non-empty response is
 * corrected, parsed with Gson into ResortEntityJson, and its profile section is mapped into the
 * view model's profileItems. A fresh ConfigurableUserProfileUiState is then published to _uiState,
 * pairing those items with the current userProfileLayout.
 */
package com.syrivan.core.app.viewmodels.configurableuserprofile

import android.content.Context

import com.syrivan.core.data.configurableuserprofile.mappers.ConfigurableItemsProfileMapper
import com.syrivan.core.data.utils.mappers.correctItemsProfileJsonValue
import com.syrivan.core.domain.json.menu.ResortEntityJson
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.google.gson.Gson

suspend fun ConfigurableUserProfileViewModel.loadProfileItems(context: Context) {
    val db = FirestoreDb.getInstance()
    db.getProfileItemsLayout(context) { response ->
        when (response.length > 0) {
            true -> {
                val json = Gson().fromJson(
                    response.correctItemsProfileJsonValue(),
                    ResortEntityJson::class.java
                )
                // On an empty response this assignment is skipped, so the earlier list is
                // published again below.
                profileItems = ConfigurableItemsProfileMapper().toModel(json.profile)
            }

            else -> {}
        }

        // containsData is true whenever items exist, so an empty list shows nothing. userProfileLayout
        // comes from loadUserProfileLayout, which runs first.
        _uiState.value = ConfigurableUserProfileUiState(
            containsData = profileItems.isNotEmpty(),
            userProfileLayout = userProfileLayout,
            profileItems = profileItems,
        )
    }
}
