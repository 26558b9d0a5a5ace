/*
 * Builds its views in code, without a layout: one horizontal bar pinned to the top of the frame
 * holds the name, the counter text and a close label, all in white. The host calls update for each
 * webcam shown and setOnCloseClick to act on the close label.
 */
package com.syrivan.skitudelibrary.webcams

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.webcams.model.WebcamItem

/** Drawn over the full-screen webcam: its name, its place in the list ("2/5") and a close button. */
class WebcamDetailOverlayView(context: Context) : FrameLayout(context) {
    private val name = TextView(context).apply { setTextColor(Color.WHITE) }
    private val counter = TextView(context).apply { setTextColor(Color.WHITE) }
    private val close = TextView(context).apply {
        setTextColor(Color.WHITE)
        text = context.getString(R.string.LAB_CLOSE)
    }

    init {
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(24, 24, 24, 24)
            // A width of 0 with weight 1 lets the name take whatever space the counter and close
            // label leave, which pushes those two to the right end.
            addView(name, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(counter)
            addView(close)
        }
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    fun update(webcam: WebcamItem, counter: String) {
        name.text = webcam.name
        // this. is needed because the counter parameter shadows the counter view.
        this.counter.text = counter
    }

    fun setOnCloseClick(onClose: () -> Unit) {
        // A later call replaces the earlier handler.
        close.setOnClickListener { onClose() }
    }
}
