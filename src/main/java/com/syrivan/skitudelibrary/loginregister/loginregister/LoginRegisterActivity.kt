/*
 * Starts the login and registration screen. open() records as boolean extras which place asked for
 * it and whether to show registration first. onCreate only sets the layout.
 */
package com.syrivan.skitudelibrary.loginregister.loginregister

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/** The login and registration screen. Plain form: its layout; what it was opened for is in its extras. */
class LoginRegisterActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_register)
    }

    companion object {
        @JvmStatic
        fun open(activity: Activity, fromSplash: Boolean, showRegister: Boolean, fromMenu: Boolean, fromProfile: Boolean, fromEtickets: Boolean, extras: Bundle?) {
            val intent = Intent(activity, LoginRegisterActivity::class.java)
                .putExtra("fromSplash", fromSplash)
                .putExtra("showRegister", showRegister)
                .putExtra("fromMenu", fromMenu)
                .putExtra("fromProfile", fromProfile)
                .putExtra("fromEtickets", fromEtickets)
            // The caller's extras are added after the flags, so a key in extras with the same
            // name, such as fromMenu, replaces the flag just set.
            if (extras != null) intent.putExtras(extras)
            IntentUtils(activity).startExplicitIntent(intent)
        }
    }
}
