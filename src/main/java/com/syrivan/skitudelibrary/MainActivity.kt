package com.syrivan.skitudelibrary

import android.os.Bundle
import android.view.Menu
import com.syrivan.core.ui.xml.menu.views.fragment.MenuFragment
import android.content.pm.PackageManager
import org.greenrobot.eventbus.EventBus

/**
 * The app's main screen, which hosts the home menu. Plain form (the start issue fills it): it
 * shows the home menu, and shows it again for the resort picked in the menu.
 */
open class MainActivity : SkitudeActivity() {

    /** The options menu shown, which the menu fragments may clear. */
    var appMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.main_container, MenuFragment(), "menuFragment").commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        appMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /** Called by ResortMenuItem once the picked resort's DB is in place. */
    fun onOwnResortSelected() {
        recreate()
    }

    // permission dialogs (issue 15): the notification dialog's request (code 10) answers through the event bus
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10)
            EventBus.getDefault().post(EventBusEvents.PushNotificationPermission(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED))
    }
}
