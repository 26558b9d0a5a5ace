/*
 * Webcam list screen state, where an empty error string means no error was recorded.
 */
package com.syrivan.core.app.viewmodels.webcamslist

import com.syrivan.skitudelibrary.webcams.model.WebcamItem

data class WebcamsListUiState(
    var containsData: Boolean = false,
    var webcams: ArrayList<WebcamItem> = ArrayList(),
    var error: String = "",
)
