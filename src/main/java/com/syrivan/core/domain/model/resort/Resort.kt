package com.syrivan.core.domain.model.resort

/**
 * A resort; the selected one (Globalvariables.getSelectedResort) names the resort the Firestore
 * reads are for. The app DB's resort_conditions_summary rows fill the rest (DBManagerAppData).
 */
data class Resort(
    var id: Int = 0,
    // app DB
    var idStats: String? = null,
    var name: String? = null,
    var snowType: String? = null,
    var weather: Weather? = null,
    var country: Country? = null,
    var location: ResortLocation? = null,
    var avatar: Avatar? = null,
    var cover: Cover? = null,
    var conditions: Conditions? = null,
    var percentSkiable: String? = null,
    var summary: Summary? = null,
    // resort profile: the resort DB's leader and whether the user marked it favourite
    var leader: String? = "",
    var isFavourite: Boolean = false
) {
    /** The name the screens show it under. */
    val title: String?
        get() = name
}
