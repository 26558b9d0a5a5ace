package com.syrivan.skitudelibrary.appmenu

import org.json.JSONObject

/** A tab of the app's main bar, from the configurator's tabs (DBManagerAppData.getTabs). */
class CoorpResortMenuItem {
    var id: String? = null
    var index: Int = 0
    var section: String? = null
    var screen_name: String? = null
    var icon: String? = null
    var imageResource: Int = 0
    var flag: String? = null
    var title: JSONObject? = null
    /**
     * Never null, unlike the other text fields: it starts empty.
     */
    var config: String = ""
}
