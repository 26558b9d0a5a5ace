/*
 * Opens the e-tickets screen for a logged-in user, and asks the user to log in otherwise.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.ui.bridge.etickets.EticketsActivity
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem

class ETicketsMenuItem constructor(
    menuEntity: MenuEntity, context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {
    override fun open() {
        val username = CorePreferences.getUsername(activity)
        // A non-empty stored username counts as logged in. If no activity is attached, nothing is
        // started.
        if (username.isNotEmpty()) {
            activity?.let {
                // The explicit intent carries FLAG_ACTIVITY_NEW_TASK before IntentUtils starts it.
                val intentEtickets = Intent(activity, EticketsActivity::class.java)
                intentEtickets.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                IntentUtils(activity!!).startExplicitIntent(intentEtickets)
            }
        } else {
            // When the user is not logged in, this shows the login dialog with an empty first
            // argument.
            Utils.loginDialog(
                "",
                activity
            )
        }
    }
}
