/*
 * Inflates the settings layout and wires its two rows: one shows AppInfo in the main container on
 * mainFM's back stack, and the other flips the stored season mode, launches ChangeModeActivity and
 * finishes the current activity.
 */
package com.syrivan.skitudelibrary.userprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.skitudelibrary.ChangeModeActivity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeFragment
import com.syrivan.skitudelibrary.appsettings.AppInfo
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.databinding.ProfileSettingsFilterBinding

/**
 * The user's profile settings, opened from the profile's configuration button: the about-data
 * screen, and the switch to the other season (the home reloads in it).
 */
class ProfileSettingsFilter : SkitudeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ProfileSettingsFilterBinding.inflate(inflater, container, false).root
        view.findViewById<View>(R.id.settings_about_data).setOnClickListener {
            // Because of addToBackStack, Back returns to these settings, and the "appInfo" tag
            // lets the fragment be found again by that tag.
            mainFM.beginTransaction().replace(R.id.main_container, AppInfo(), "appInfo").addToBackStack(null).commit()
        }
        view.findViewById<View>(R.id.settings_season).setOnClickListener {
            // Whenever isSummer reports false, summer is stored, whatever the stored mode was.
            CorePreferences.setSeasonMode(context, if (CorePreferences.isSummer(context)) "winter" else "summer")
            IntentUtils(context).startExplicitIntent(Intent(context, ChangeModeActivity::class.java))
            // The activity is finished after the launch so that the screen showing the old season
            // does not stay behind the new one.
            activity.finish()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: AppCompatActivity): ProfileSettingsFilter = ProfileSettingsFilter()
    }
}
