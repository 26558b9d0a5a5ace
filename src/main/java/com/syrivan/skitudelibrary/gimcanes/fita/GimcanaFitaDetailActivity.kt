/*
 * Shows one fita's name and description, with a button that opens a QR scanner. When the scanned
 * text equals the fita's qr, a Milestone holding the gymkhana id, the fita id and the current time
 * is inserted on a worker thread. Back on the UI thread, the global QR flag is set and the screen
 * closes. Any other text shows a toast and keeps the screen open. open puts the fita and the
 * gymkhana id into the extras that onCreate reads.
 */
package com.syrivan.skitudelibrary.gimcanes.fita

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.syrivan.core.app.database.LocalDatabase
import com.syrivan.core.app.database.Milestone
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.gimcanes.gimcaneslist.GimcanaListItem
import kotlin.concurrent.thread

/**
 * A fita of the gymkhana in course: its name and description, and the button that scans its QR.
 * The fita's own QR stores the milestone of run [KEY_GYMKHANA_ID], tells the list (isQRgimcanaOK)
 * and goes back to it; any other QR leaves the fita to scan again.
 */
class GimcanaFitaDetailActivity : SkitudeActivity() {
    /**
     * Set in onCreate before the scan button can be pressed, so the scan callback can read it.
     */
    private lateinit var fita: GimcanaListItem
    /**
     * Stays 0 when the extra is absent, and that 0 is stored in the milestone.
     */
    private var gymkhanaId = 0L

    /**
     * The launcher is registered while the activity is being constructed, since the Activity
     * Result API requires registration before the activity starts.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        if (result.contents == null) return@registerForActivityResult
        // An exact string comparison, so any difference in the text, including case, counts as a
        // wrong QR.
        if (result.contents == fita.qr) {
            thread {
                val milestone = Milestone()
                milestone.gymkhanaId = gymkhanaId
                // A null fita id is stored as 0.
                milestone.fitaId = fita.id_fita ?: 0
                milestone.timestamp = System.currentTimeMillis()
                // The insert runs on this worker thread, and the UI steps below wait until it
                // returns.
                LocalDatabase.get(this).milestoneDao().insert(milestone)
                runOnUiThread {
                    // The flag is set only after the insert has returned, and only then does the
                    // screen close.
                    Globalvariables.setQRgimcanaOK(true)
                    finish()
                }
            }
        } else {
            // The screen stays open, so the user can press the button and scan again.
            Toast.makeText(this, getString(R.string.LAB_GIMCANA_INVALID_QR), Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gimcana_fita)
        // Throws if the extra is missing or holds a different type, so the screen must be started
        // with the fita that open puts in.
        fita = intent.getSerializableExtra(KEY_FITA) as GimcanaListItem
        // A missing gymkhana id reads as 0.
        gymkhanaId = intent.getLongExtra(KEY_GYMKHANA_ID, 0)
        title = fita.name ?: ""
        findViewById<TextView>(R.id.title).text = fita.name
        findViewById<TextView>(R.id.message).text = fita.description
        findViewById<Button>(R.id.btnOK).setOnClickListener {
            // The scanner's prompt shows the fita name, and the beep is turned off.
            scanLauncher.launch(ScanOptions().setPrompt(fita.name ?: "").setBeepEnabled(false))
        }
    }

    companion object {
        /**
         * These keys must match between open and onCreate.
         */
        private const val KEY_FITA = "fita"
        private const val KEY_GYMKHANA_ID = "gymkhanaId"

        @JvmStatic
        fun open(context: Context, fita: GimcanaListItem, gymkhanaId: Long) {
            val intent = Intent(context, GimcanaFitaDetailActivity::class.java)
            intent.putExtra(KEY_FITA, fita)
            intent.putExtra(KEY_GYMKHANA_ID, gymkhanaId)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
