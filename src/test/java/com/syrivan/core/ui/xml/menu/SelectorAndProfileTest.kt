/*
 * Robolectric tests of the resort selector and the user profile fragments, each shown inside
 * MainActivity on seeded data. The default locale is set to English before MenuTestSupport starts
 * and restored after it stops. The selected resort is cleared at teardown, because the selector
 * test sets it. show puts the fragment in place of the home menu and waits for a given text, and
 * the tests then compare the container's texts.
 */
package com.syrivan.core.ui.xml.menu

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import com.syrivan.core.ui.xml.menu.views.fragment.ConfigurableUserProfileFragment
import com.syrivan.core.ui.xml.menu.views.fragment.SelectorFragment
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.MainActivity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.ScreenPrinter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectorAndProfileTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var menu: MenuTestSupport
    /**
     * Captured when the test instance is created, before setUp switches the default to English.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.ENGLISH)
        menu = MenuTestSupport(folder.root, RuntimeEnvironment.getApplication())
        menu.start()
    }

    @After
    fun tearDown() {
        Globalvariables.setSelectedResort(null)
        menu.stop()
        Locale.setDefault(defaultLocale)
    }

    /** The main screen showing [fragment] in place of the home menu, once [shown] is on screen. */
    private fun show(fragment: Fragment, shown: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow swaps the fragment in synchronously, so the wait below only covers its data
        // loading.
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commitNow()
        RestApiTestSupport.await { ScreenPrinter.texts(activity).takeIf { shown in it } }
        return activity
    }

    @Test
    fun selectorListsTheResortsAndOpeningOneSelectsIt() {
        val activity = show(SelectorFragment(), "MONTGENEVRE")
        // The container holds nothing but the one seeded resort's name.
        assertEquals(listOf("MONTGENEVRE"), ScreenPrinter.texts(activity.findViewById<View>(R.id.main_container)))

        MenuTestSupport.tap(activity, "MONTGENEVRE")
        assertEquals(48, Globalvariables.getSelectedResort().id)
        // Selecting a resort sets both the selected resort and the resort id to 48.
        assertEquals(48, Globalvariables.getIdResort(activity))
    }

    @Test
    fun profileShowsItsConfiguredItems() {
        val activity = show(ConfigurableUserProfileFragment(), "SETTINGS")
        // Only the SETTINGS item shows, so the profile has a single configured item here.
        assertEquals(listOf("SETTINGS"), ScreenPrinter.texts(activity.findViewById<View>(R.id.main_container)))
    }
}
