package com.syrivan.skitudelibrary.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.skitudelibrary.SkitudeFragment
import com.syrivan.skitudelibrary.databinding.ProfileSettingsFilterBinding

/** The user's profile settings, opened from the profile's configuration button: shows its layout. */
class ProfileSettingsFilter : SkitudeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProfileSettingsFilterBinding.inflate(inflater, container, false).root

    companion object {
        @JvmStatic
        fun newInstance(activity: AppCompatActivity): ProfileSettingsFilter = ProfileSettingsFilter()
    }
}
