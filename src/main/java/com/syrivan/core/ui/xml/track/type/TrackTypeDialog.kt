package com.syrivan.core.ui.xml.track.type

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.syrivan.core.data.track.type.util.TrackTypeSeparatorBinder
import com.syrivan.core.domain.model.track.type.TrackType
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import kotlin.concurrent.thread

/**
 * Lists the app's track types (app DB) by their translated names, under a heading for each
 * category; the one tapped goes to [callback]. The argument "currentActivity" is the translated
 * name of the type in use. Rebuilt by the fragment manager (after a rotation), it has no callback
 * and closes.
 */
class TrackTypeDialog(private val callback: TrackTypeCallback? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Room refuses the main thread; the dialog opens on a tap, so waiting for the read is short.
        var trackTypes: List<TrackType> = emptyList()
        thread {
            trackTypes = DBManagerAppData.getSortedTrackTypes(context, null, compareBy { it.translatedTrackTypeName })
        }.join()
        val names = trackTypes.map { it.translatedTrackTypeName }
        // The category headings can't be picked and carry no check mark.
        val adapter = object : ArrayAdapter<String?>(context, android.R.layout.simple_list_item_single_choice, names) {
            override fun isEnabled(position: Int) = trackTypes[position].layout != TrackTypeSeparatorBinder.SEPARATOR_LAYOUT

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                super.getView(position, null, parent).also {
                    if (!isEnabled(position)) (it as CheckedTextView).checkMarkDrawable = null
                }
        }
        return AlertDialog
            .Builder(context)
            .setTitle(arguments?.getString("currentActivity"))
            .setSingleChoiceItems(adapter, names.indexOf(arguments?.getString("currentActivity"))) { _, which ->
                callback?.onSelected(trackTypes[which])
                dismiss()
            }.create()
    }
}
