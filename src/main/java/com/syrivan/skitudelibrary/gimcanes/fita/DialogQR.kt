/*
 * Shows a one-button dialog, built from the dialog_fita_acabada layout, with a title, a message,
 * an image and a button label. Callers use the custom show overload. It stores the four values in
 * fields and then adds the fragment through a transaction. onCreateDialog later reads those fields
 * to fill the views, so they must be set before the fragment is added.
 */
package com.syrivan.skitudelibrary.gimcanes.fita

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.Utils

class DialogQR : DialogFragment() {

    private var title = ""
    private var message = ""
    private var textButton = ""
    private var image: Drawable? = null
    /**
     * If the transaction throws IllegalStateException, it is caught and ignored, so no dialog
     * appears and the caller is not told.
     */
    fun show(manager: FragmentManager, tag: String?, title: String, message: String, textButton: String, image: Drawable) {
        try {
            this.title = title
            this.message = message
            this.textButton = textButton
            this.image = image
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) { /* do nothing*/
        }
    }

    /* Dialog que mostra al finalitzar una fita */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_fita_acabada, null)

        val btButton = view.findViewById<Button>(R.id.btnOK)
        btButton.text = textButton
        btButton.setTextColor(AppColors.getInstance(context).accent_color)
        // The button only dismisses the dialog and sends no result back.
        btButton.setOnClickListener { dismiss() }
        Utils.setFontToViewUbuntuRegular(activity, view)

        val tvMsgTitle = view.findViewById<TextView>(R.id.title)
        val tvMsg = view.findViewById<TextView>(R.id.message)
        tvMsgTitle.text = title
        tvMsg.text = message

        // An empty title or message hides its view with GONE, so it takes no space.
        if (tvMsgTitle.text.isEmpty()) {
            tvMsgTitle.visibility = View.GONE
        }
        if (tvMsg.text.isEmpty()) {
            tvMsg.visibility = View.GONE
        }

        // These run after the whole-view font call above, so the title ends with Regular and the
        // message with Light.
        val typefaceTitle = Typeface.createFromAsset(requireActivity().assets, "fonts/Ubuntu-Regular.ttf")
        val typefaceText = Typeface.createFromAsset(requireActivity().assets, "fonts/Ubuntu-Light.ttf")
        tvMsgTitle.typeface = typefaceTitle
        tvMsg.typeface = typefaceText

        val imageView = view.findViewById<ImageView>(R.id.image)
        imageView.setImageDrawable(image)

        val dialog = Dialog(requireActivity())
        // Android requires the no-title feature to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        val window = dialog.window
        // The transparent background lets the layout's own background show. The window spans the
        // full width, and its height wraps the content.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}
