package stubs.host

import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.MainActivity
import com.zentaro.montgenevre.CoorpSplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * README's start command (`mvn -B test -Dtest=AppStart`): the app as a user starts it, with the
 * stand-in servers on loopback; prints each screen it shows, from the splash on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {

    @Before
    fun startStandIns() = StartRunner.startStandIns()

    @After
    fun stopStandIns() = StartRunner.stopStandIns()

    @Test
    fun start() {
        // the app DB refresh, as the home menu's pull asks for it: the download is swapped in at once
        Globalvariables.isRefreshAppdb = true
        StartRunner.createApplication()
        assertTrue("the database chain did not finish", StartRunner.awaitDatabaseChain())
        val screens = StartRunner.launchAndFollow(CoorpSplashActivity::class.java)
        assertTrue(screens.last() is MainActivity)
    }
}
