package com.syrivan.skitudelibrary.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * Another user's profile and timeline.
 * Plain form: it shows its layout under the user's name.
 */
class TimelineRemoteProfileActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_timeline)
        title = intent.getStringExtra(USERNAME_KEY) ?: ""
    }

    companion object {
        const val USER_UUID_KEY = "userUuid"
        const val USERNAME_KEY = "username"

        @JvmStatic
        fun open(context: Context, userUuid: String, username: String?) {
            val intent = Intent(context, TimelineRemoteProfileActivity::class.java)
            intent.putExtra(USER_UUID_KEY, userUuid)
            intent.putExtra(USERNAME_KEY, username)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
