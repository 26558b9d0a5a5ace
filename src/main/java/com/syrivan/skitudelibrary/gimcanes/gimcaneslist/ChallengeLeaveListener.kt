package com.syrivan.skitudelibrary.gimcanes.gimcaneslist

import android.widget.Toast
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apiskitude.ApiChallenges

/** The answer to leaving the gymkhana's challenge: once the server has it, the list closes. */
class ChallengeLeaveListener(private val activity: GimcanaListActivity) : ApiChallenges.ChallengeGenericListener {
    /**
     * Both callbacks may come off the main thread, hence runOnUiThread. On error the list stays
     * open.
     */
    override fun onError(error: String) {
        activity.runOnUiThread {
            Toast.makeText(activity, activity.getString(R.string.LAB_GIMCANA_ABANDON_ERROR), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The server's message is not shown.
     */
    override fun onComplete(message: String) {
        activity.runOnUiThread { activity.finish() }
    }
}
