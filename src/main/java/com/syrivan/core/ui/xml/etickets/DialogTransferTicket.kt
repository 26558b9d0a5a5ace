/*
 * Shows a dialog with a QR image built from a string and, when the user confirms, passes a stored
 * position back through a callback. show keeps the QR text, listener and position as fields on
 * this instance and then adds the fragment in a transaction. onCreateDialog reads those fields
 * later, so show must run before the dialog is created. The fields are not written to the
 * saved-state Bundle.
 */
package com.syrivan.core.ui.xml.etickets

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

class DialogTransferTicket: DialogFragment() {

    private lateinit var listener: TransferTicketCompleted
    private var position: Int = 0
    private var urlQr: String = ""

    /**
     * Any exception from the transaction is swallowed, so a failed add or commit shows nothing and
     * the caller gets no signal.
     */
    fun show(manager: FragmentManager, tag: String?, urlQr: String, listener: TransferTicketCompleted, position: Int) {
        try {
            this.urlQr = urlQr
            this.listener = listener
            this.position = position

            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            //Nothing to show
        }
    }

    /**
     * Builds a plain Dialog around the inflated layout rather than using an AlertDialog builder.
     * Fonts come from the activity's assets, so both font files must exist there.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = requireActivity().layoutInflater

        val view: View = builder.inflate(R.layout.dialog_transfer_ticket, null)

        val title = view.findViewById<TextView>(R.id.title)
        val message = view.findViewById<TextView>(R.id.message)

        val btnOk = view.findViewById<Button>(R.id.btnOK)
        btnOk.setTextColor(AppColors.getInstance(context).accent_color)
        // OK reports the stored position to the listener before dismissing. Cancel only dismisses
        // and never calls the listener.
        btnOk.setOnClickListener {
            listener.onTransferTicketCompleted(position)
            dismiss()
        }

        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            dismiss()
        }

        val fontTitle = Typeface.createFromAsset(requireActivity().assets,"fonts/Ubuntu-Regular.ttf")
        val fontMessage = Typeface.createFromAsset(requireActivity().assets,"fonts/Ubuntu-Light.ttf")

        title.typeface = fontTitle
        message.typeface = fontMessage
        btnOk.typeface = fontTitle
        btnCancel.typeface = fontTitle

        val image = view.findViewById<ImageView>(R.id.image)
        image.setImageBitmap(generateQR(urlQr))

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // The transparent window background lets the layout's own background show. MATCH_PARENT
        // width stretches the dialog across the screen.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Encodes the text as a 200 by 200 pixel QR bitmap. On any encoding error it logs the message
     * and returns null, which leaves the ImageView without an image.
     */
    private fun generateQR(urlQr: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val barcodeEncoder = BarcodeEncoder()
            bitmap = barcodeEncoder.encodeBitmap(urlQr, BarcodeFormat.QR_CODE, 200, 200)
        } catch (e: Exception) {
            HyperLog.e("generateQR()", e.message)
        }
        return bitmap
    }

    /**
     * Receives the position that was passed to show, once per tap on OK.
     */
    interface TransferTicketCompleted {
        fun onTransferTicketCompleted(position: Int)
    }


}
