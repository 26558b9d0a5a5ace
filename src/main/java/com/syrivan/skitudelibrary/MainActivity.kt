package com.syrivan.skitudelibrary

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.ui.xml.menu.views.fragment.ConfigurableUserProfileFragment
import com.syrivan.core.ui.xml.menu.views.fragment.MenuFragment
import com.syrivan.core.ui.xml.menu.views.fragment.SelectorFragment
import com.syrivan.core.ui.xml.resort.views.fragments.global.MenuFragmentSkitude
import com.syrivan.skitudelibrary.appfonts.AppFonts
import com.syrivan.skitudelibrary.appmenu.CoorpResortMenuItem
import com.syrivan.skitudelibrary.appsettings.AppInfo
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Permissions
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.apputils.fragmentlogic.FragmentNavigator
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import com.syrivan.skitudelibrary.tracker.Tracker
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The app's main screen: the home menu, and under it the configurator's tabs, each opening its
 * section, as a deep link does. It first moves the user to the season the app DB asks for, and
 * offers the notification prompt once.
 */
open class MainActivity : SkitudeActivity() {

    /** The options menu shown, which the menu fragments may clear. */
    var appMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app DB's season check runs once per load of its metadata: another season reloads the
        // home in it and comes back here.
        if (CorePreferences.getCheckSeason(this)) {
            // Cleared before the comparison so that the check runs once, including when this
            // screen leaves for another season.
            CorePreferences.setCheckSeason(this, false)
            // "winter" is used when no season was ever saved. A missing DB season defaults to the
            // current one, which leaves the season as it is.
            val season = CorePreferences.getSeasonMode(this, "winter")
            val dbSeason = CorePreferences.getDbSeasonMode(this, season)
            if (dbSeason != season) {
                CorePreferences.setSeasonMode(this, dbSeason)
                IntentUtils(this).startExplicitIntent(Intent(this, ChangeModeActivity::class.java))
                // Finishing and returning before setContentView means none of this screen is
                // built.
                finish()
                return
            }
        }
        setContentView(R.layout.main_activity)
        val tabs = findViewById<LinearLayout>(R.id.main_tabs)
        // One tab per tab row of the app DB, in the order they are returned.
        for (tab in DBManagerAppData.getTabs(this)) tabs.addView(tabView(tab))
        // The bar follows Globalvariables.isShowTabs() as each screen of the container comes up.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                tabs.visibility = if (Globalvariables.isShowTabs()) View.VISIBLE else View.GONE
            }
        }, false)
        // On recreation, including recreate() from onOwnResortSelected, the container is restored.
        // The deep link and the prompt are not repeated.
        if (savedInstanceState == null) {
            // a new main screen shows its bar, even when the settings (which hide it) led here
            Globalvariables.setShowTabs(true)
            supportFragmentManager.beginTransaction().replace(R.id.main_container, MenuFragment(), "menuFragment").commit()
            // a deep link from the splash (startFragment, urlParam) or a banner's link (host, id)
            val section = intent.getStringExtra("startFragment") ?: intent.data?.host
            val param = intent.getStringExtra("urlParam") ?: intent.data?.getQueryParameter("id")
            // The param is wrapped as {"value": param}. Without one, configJson is null.
            if (section != null) openSection(MenuEntity(section = section, configJson = param?.let { JSONObject().put("value", it).toString() }))
            // Offered on each new main screen while the preference is on and the permission is
            // missing.
            if (CorePreferences.getAskPushPermission(this) && !Permissions.hasNotificationsPermission(this))
                FragmentNavigator(supportFragmentManager, R.id.main_container).showDialog(DialogNotificationPermission(), null, "dialogNotificationPermission")
        }
    }

    /** A tab of the bar: its icon over its title, in the tabs' font; a tap opens its section. */
    private fun tabView(tab: CoorpResortMenuItem): TextView {
        val fonts = AppFonts.getInstance(this)
        val item = MenuEntity(uuid = tab.id, section = tab.section, screenName = tab.screen_name, title = tab.title?.toString(), configJson = tab.config)
        return TextView(this).apply {
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            gravity = Gravity.CENTER
            text = item.getTitleFromLocale(Utils.getLang(this@MainActivity))
            typeface = DynamicResources(this@MainActivity).getTypeface(fonts.main_tabs_font)
            textSize = fonts.main_tabs_font_size.toFloat()
            isAllCaps = fonts.isMain_tabs_text_uppercase
            letterSpacing = fonts.main_tabs_text_kerning.toFloat()
            // The icon goes in the top slot, above the title.
            setCompoundDrawablesWithIntrinsicBounds(0, tab.imageResource, 0, 0)
            setOnClickListener { openSection(item) }
        }
    }

    /** Opens the section of a tab or a deep link; any other section opens as a menu item of it. */
    private fun openSection(item: MenuEntity) {
        // Read for every section, including those that don't use it.
        val homeLayout = FirestoreDb.getInstance().getHomeLayout(this)
        when (item.section) {
            "home" -> show(MenuFragment())
            "profile" -> show(ConfigurableUserProfileFragment().apply { setHasOptionsMenu(true) })
            "selector" -> show(SelectorFragment())
            "resort_profile" -> {
                // the app's own resort, until one is picked in the selector
                if (Globalvariables.getSelectedResort() == null) DBManagerAppData.getResortById(this, Globalvariables.getIdResort(this))
                MenuFragmentSkitude.open(this, homeLayout = homeLayout)
            }
            "tracker" -> Tracker.open(this)
            else -> MenuNavigator(this, homeLayout, this).openMenuItem(item)
        }
    }

    private fun show(fragment: Fragment) {
        // Nothing is added to the back stack, so the previous screen is dropped and back doesn't
        // return to it.
        supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        appMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /** The screen shown may handle the press itself (the about-data screen, the resort profile). */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val shown = supportFragmentManager.findFragmentById(R.id.main_container)
        // AppInfo is asked first. The default back only runs when neither handled it, or when the
        // container is empty.
        if ((shown as? AppInfo)?.customOnBackPressed() != true && (shown as? SkitudeFragment)?.customOnBackPressed() != true)
            super.onBackPressed()
    }

    /** Called by ResortMenuItem once the picked resort's DB is in place. */
    fun onOwnResortSelected() {
        recreate()
    }

    // the notification dialog's request (code 10) answers through the event bus
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // super runs first, so SkitudeActivity still posts the camera and location results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as from a cancelled request, counts as denied.
        if (requestCode == 10)
            EventBus.getDefault().post(EventBusEvents.PushNotificationPermission(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED))
    }
}
