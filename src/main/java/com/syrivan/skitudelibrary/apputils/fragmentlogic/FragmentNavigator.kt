package com.syrivan.skitudelibrary.apputils.fragmentlogic

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the app's fragments on a fragment manager, over the container the screen hosts them in. */
class FragmentNavigator(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    /** Shows [dialog] with [arguments] (when given) under [tag]. */
    fun showDialog(dialog: DialogFragment, arguments: Bundle?, tag: String) {
        // A non-null bundle replaces the dialog's arguments; a null one leaves any already set in
        // place.
        if (arguments != null) dialog.arguments = arguments
        dialog.show(fragmentManager, tag)
    }
}
