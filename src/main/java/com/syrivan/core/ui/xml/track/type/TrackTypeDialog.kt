package com.syrivan.core.ui.xml.track.type

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.syrivan.core.domain.model.track.type.TrackType
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.appdata.DBAppData
import kotlin.concurrent.thread

/**
 * Lists the app's track types (app DB) by their translated names; the one tapped goes to
 * [callback]. The argument "currentActivity" is the translated name of the type in use.
 */
class TrackTypeDialog(private val callback: TrackTypeCallback) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Room refuses the main thread; the dialog opens on a tap, so waiting for the read is short.
        var trackTypes: List<TrackType> = emptyList()
        thread {
            trackTypes =
                DBAppData.get(context).trackTypesDao().allTrackTypes.map {
                    TrackType(
                        id = it._id,
                        name = it.name,
                        type = it.type,
                        layout = it.layout,
                        icon = Utils.getTrackTypeIcon(it.name, context.resources, context.packageName),
                        translatedTrackTypeName = Utils.getTrackTypeTranslated(it.name, context.resources, context.packageName),
                    )
                }
        }.join()
        val names = trackTypes.map { it.translatedTrackTypeName }
        return AlertDialog
            .Builder(context)
            .setTitle(arguments?.getString("currentActivity"))
            .setSingleChoiceItems(names.toTypedArray(), names.indexOf(arguments?.getString("currentActivity"))) { _, which ->
                callback.onSelected(trackTypes[which])
                dismiss()
            }.create()
    }
}
