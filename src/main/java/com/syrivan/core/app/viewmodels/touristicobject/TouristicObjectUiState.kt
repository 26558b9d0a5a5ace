/*
 * Screen state for touristic objects: data and response flags, the loaded list and an optional
 * error.
 */
package com.syrivan.core.app.viewmodels.touristicobject

import com.syrivan.core.domain.model.touristicobject.TouristicObject

data class TouristicObjectUiState(
    var containsData: Boolean = false,
    var hasResponse: Boolean = false,
    var data: List<TouristicObject> = emptyList(),
    val error: String? = null,
)
