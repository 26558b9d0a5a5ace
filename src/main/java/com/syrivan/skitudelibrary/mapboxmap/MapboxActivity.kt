package com.syrivan.skitudelibrary.mapboxmap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * The resort's interactive map, centred on a point of interest when one is given. The map itself
 * (Mapbox) is not part of this build: the screen opens with its title and extras.
 */
class MapboxActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the screen is opened without the title extra.
        title = intent.getStringExtra(TITLE_BUNDLE)
    }

    companion object {
        const val TYPE_BUNDLE = "type"
        const val TITLE_BUNDLE = "title"
        const val SCREEN_BUNDLE = "screen"
        const val POI_UUID_BUNDLE = "poi_uuid"

        fun open(context: Context, type: String, title: String, screen: String, poiUuid: String? = null) {
            val intent = Intent(context, MapboxActivity::class.java)
                .putExtra(TYPE_BUNDLE, type)
                .putExtra(TITLE_BUNDLE, title)
                .putExtra(SCREEN_BUNDLE, screen)
                .putExtra(POI_UUID_BUNDLE, poiUuid)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
