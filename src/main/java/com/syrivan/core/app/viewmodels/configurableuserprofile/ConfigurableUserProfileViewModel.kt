/*
 * View model for the user profile screen. Each getter starts its loader on the IO dispatcher
 * inside viewModelScope, so the work is cancelled when the view model is cleared; the screen
 * observes state.
 */
package com.syrivan.core.app.viewmodels.configurableuserprofile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The user profile screen's layout and items, read from the configurator off the main thread by
 * loadUserProfileLayout and loadProfileItems.
 */
class ConfigurableUserProfileViewModel : ViewModel() {
    var profileItems: ArrayList<MenuEntity> = arrayListOf()
    var userProfileLayout: HomeLayout? = null

    /**
     * Internal, so any code in this module can publish to it; outside the module only the
     * read-only state is visible.
     */
    internal val _uiState = MutableStateFlow(ConfigurableUserProfileUiState())
    val state: StateFlow<ConfigurableUserProfileUiState> = _uiState.asStateFlow()

    fun getUserProfileLayout(context: Context?) {
        // A null context ends the call with no work and no change of state.
        val appContext = context ?: return
        viewModelScope.launch(Dispatchers.IO) { loadUserProfileLayout(appContext) }
    }

    fun getProfileItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadProfileItems(context) }
    }
}
