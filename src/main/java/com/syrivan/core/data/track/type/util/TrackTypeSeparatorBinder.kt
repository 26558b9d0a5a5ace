package com.syrivan.core.data.track.type.util

import android.content.Context
import com.syrivan.core.domain.model.track.type.TrackType
import com.syrivan.skitudelibrary.apputils.Utils

/** Builds the header row that opens a category in the sorted track-type list. */
class TrackTypeSeparatorBinder(private val context: Context) {

    /**
     * The separator is a TrackType told apart only by SEPARATOR_LAYOUT. Its name is the category
     * and its shown name is the translated category.
     */
    fun getSeparatorByCategory(category: String): TrackType = TrackType(
        name = category,
        layout = SEPARATOR_LAYOUT,
        translatedTrackTypeName = Utils.getTrackTypeTranslated(category, context.resources, context.packageName)
    )

    companion object {
        const val SEPARATOR_LAYOUT = "separator"
    }
}
