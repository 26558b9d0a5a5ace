/*
 * Builds a dialog showing text read from the app database for the challenge id in its arguments,
 * with one button, in the app's accent colour, that dismisses it. The view is inflated without a
 * parent and set into a plain Dialog that has no title bar and a transparent window background.
 */
package com.syrivan.skitudelibrary.gimcanes

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData

/** Shown when the last fita is reached: the gymkhana's final text (argument "challengeId"). */
class DialogGimcanaAcabada : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_gimcana_acabada, null)
        // requireArguments throws if the fragment has no arguments; a missing key reads as 0.
        val challengeId = requireArguments().getInt("challengeId")
        // The text is looked up by that id, so an id of 0 from missing arguments is looked up as
        // well.
        view.findViewById<TextView>(R.id.message).text = DBManagerAppData.getFinalTextGimcana(requireContext(), challengeId)
        val btButton = view.findViewById<Button>(R.id.btnOK)
        btButton.setTextColor(AppColors.getInstance(context).accent_color)
        btButton.setOnClickListener { dismiss() }
        Utils.setFontToViewUbuntuRegular(activity, view)

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // The transparent background means only the inflated layout's own background is drawn; the
        // !! throws if the dialog has no window.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full screen width, with the height taken from the content, once the view has been set.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}
