/*
 * Shows a full-screen, title-less dialog asking for location permission. It logs a screen view for
 * analytics and tints the accent image with the app's accent colour. Yes requests fine and coarse
 * location from the host activity and closes; the no text only closes.
 */
package com.syrivan.skitudelibrary

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.Window

import androidx.core.app.ActivityCompat

import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.apputils.fragmentlogic.SkitudeDialogFragment

/**
 * Asks for the location permission, which the tracker needs to follow the user in the background;
 * shown after the notification dialog when fine location is not yet granted.
 */
class DialogBackgroundLocationPermission : SkitudeDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = requireActivity().layoutInflater.inflate(R.layout.dialog_background_location_permission, null)

        // Runs each time the dialog is built, including rebuilds after a configuration change.
        Utils.sendScreenNameToAnalytics("location_privacy", requireActivity(), null)

        rootView.findViewById<ImageView>(R.id.accentImage).setColorFilter(AppColors.getInstance(context).accent_color)

        rootView.findViewById<Button>(R.id.btnYes).setOnClickListener {
            // The grant result arrives at the host activity's onRequestPermissionsResult with
            // request code 1. The dialog dismisses at once without waiting for it.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.textNO).setOnClickListener { dismiss() }

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootView)
        // The transparent window background and the match-parent layout let the inflated layout
        // draw the whole visible surface.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        // The font is applied to the whole inflated tree after the content view is set.
        Utils.setFontToView(activity, rootView, "fonts/Ubuntu-Regular.ttf")
        return dialog
    }
}
