package com.syrivan.core.app.viewmodels.configurableuserprofile

import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity

/** The user profile screen: whether it has items to show, its layout and its items. */
data class ConfigurableUserProfileUiState(
    val containsData: Boolean = false,
    val userProfileLayout: HomeLayout? = null,
    val profileItems: ArrayList<MenuEntity> = arrayListOf()
)
