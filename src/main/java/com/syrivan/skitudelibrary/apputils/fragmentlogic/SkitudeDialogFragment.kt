package com.syrivan.skitudelibrary.apputils.fragmentlogic

import androidx.fragment.app.DialogFragment

/** The base of the app's dialogs, shown through FragmentNavigator.showDialog. */
open class SkitudeDialogFragment : DialogFragment()
