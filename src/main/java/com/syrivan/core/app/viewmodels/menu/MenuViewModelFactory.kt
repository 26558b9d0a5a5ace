package com.syrivan.core.app.viewmodels.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The menu screen's view model by loader type: "resortMenuLoader" builds the resort selector's
 * menu, any other type ("menuLoader") the home menu.
 */
class MenuViewModelFactory(private val type: String) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: the caller must ask for the class that type selects, or the
     * unchecked cast fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (if (type == "resortMenuLoader") ResortSelectorViewModel() else MenuViewModel()) as T
}
