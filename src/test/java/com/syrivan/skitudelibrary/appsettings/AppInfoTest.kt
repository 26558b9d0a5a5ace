/*
 * Checks the `AppInfo` preference screen with the app DB downloaded from a local data host: the
 * summaries it shows and two ten-tap gestures. `setUp` fixes the default locale to US and the time
 * zone to UTC so the formatted update time of the app DB is stable; `tearDown` stops the host and
 * restores both defaults. The first test taps the version row until a chooser shares a zip of the
 * app's database files through a content URI. The second taps the app-data row inside
 * `SkitudeActivity` and follows the camera permission request until the QR scan starts.
 */
package com.syrivan.skitudelibrary.appsettings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import android.Manifest
import android.content.pm.PackageManager
import androidx.preference.Preference
import com.syrivan.skitudelibrary.RegisteredApplication
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.webviews.WebviewGeneralActivity
import org.junit.Assert.assertArrayEquals
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.AppDbTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = RegisteredApplication::class)
class AppInfoTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var appDb: AppDbTestSupport
    /**
     * Captured when the test instance is built, before `setUp` changes them, so `tearDown` can
     * restore them.
     */
    private val defaultLocale = Locale.getDefault()
    private val defaultTimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        appDb = AppDbTestSupport(folder.root, RuntimeEnvironment.getApplication())
        // Blocks until the unzip listener fires, so the app DB exists before the fragment reads
        // it.
        appDb.startAndDownload()
    }

    @After
    fun tearDown() {
        appDb.stop()
        Locale.setDefault(defaultLocale)
        TimeZone.setDefault(defaultTimeZone)
    }

    @Test
    fun showsTheStoredVersionsAndDatesAndTenTapsOnTheVersionExportTheDatabases() {
        val context = RuntimeEnvironment.getApplication()
        // These stored values are what the screen shows: the bundle id, the device token and the
        // user name.
        CorePreferences.setLokaliseBundleId(context, 77)
        CorePreferences.setGenericKey(context, "registration_id", "0123456789abcdefghijKLMN")
        CorePreferences.setGenericKey(context, "username", "ana")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = AppInfo()
        // `commitNow` attaches the fragment at once, so `findPreference` works on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, info).commitNow()
        // the app DB's version is its update time, in seconds
        val appDb = info.findPreference<androidx.preference.Preference>("pref_key_appdb_updated")!!
        // The summary is filled in later. Each poll idles the main looper so posted work runs, and
        // stops once the summary is non-empty.
        RestApiTestSupport.await {
            shadowOf(Looper.getMainLooper()).idle()
            appDb.summary?.takeIf { it.isNotEmpty() }
        }
        assertEquals("12/1/24 12:00 AM", appDb.summary)
        assertEquals("About the data", activity.title)
        assertEquals("130.0.1604 (10)", info.findPreference<androidx.preference.Preference>("pref_key_app_version")!!.summary)
        assertEquals("77", info.findPreference<androidx.preference.Preference>("pref_key_strings_updated")!!.summary)
        // The 24-character registration id is cut to its first 20 characters followed by `...`.
        assertEquals("0123456789abcdefghij...", info.findPreference<androidx.preference.Preference>("pref_key_devicetoken")!!.summary)
        // no resort entered: its rows show a dash; the app is a ski app, so its snow row is there
        assertEquals("-", info.findPreference<androidx.preference.Preference>("pref_key_rtdata_updated")!!.summary)
        assertEquals("-", info.findPreference<androidx.preference.Preference>("pref_key_snow_conditions_updated")!!.summary)

        val version = info.findPreference<androidx.preference.Preference>("pref_key_app_version")!!
        // Nine taps start nothing; only the tenth starts the export, so the threshold is exactly
        // ten.
        repeat(9) { version.performClick() }
        assertNull(shadowOf(activity).nextStartedActivity)
        version.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val zip = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI's `export/databases.zip` path is the same file read below from the cache
        // directory.
        assertEquals("content://com.zentaro.montgenevre.exportprovider/export/databases.zip", zip.toString())
        // Collects entry names until `nextEntry` returns null at the end of the zip.
        val entries = ZipInputStream(java.io.File(context.cacheDir, "export/databases.zip").inputStream()).use { input ->
            generateSequence { input.nextEntry?.name }.toList()
        }
        // Names from `databaseList` whose path is not a regular file are filtered out. Every
        // remaining database must be in the zip, and the entry list is shown on failure.
        assertTrue(entries.toString(), entries.containsAll(context.databaseList().filter { context.getDatabasePath(it).isFile }))
        // Stops `containsAll` from passing with nothing to compare when no database file exists.
        assertTrue(entries.toString(), entries.isNotEmpty())
    }

    @Test
    fun tenTapsOnTheAppDataRowAskTheScreenForTheCameraAndOpenTheQrScanOnceGranted() {
        // Uses `SkitudeActivity` because the permission result is delivered through its
        // `onRequestPermissionsResult` below.
        val activity = Robolectric.buildActivity(SkitudeActivity::class.java).setup().get()
        val info = AppInfo()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, info).commitNow()
        val row = info.findPreference<Preference>("pref_key_appdb_updated")!!

        repeat(10) { row.performClick() }
        val request = shadowOf(activity).lastRequestedPermission
        // Request code 5 is the value passed back with the result in the grant step.
        assertEquals(5, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // the system's permission prompt, and no scan before the answer
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Grants in the shadow application first so a permission check made while handling the
        // result sees CAMERA as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The test delivers the result by hand with the same code, permission and grant.
        activity.onRequestPermissionsResult(5, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Runs work posted by the result handler, which starts the scan.
        shadowOf(Looper.getMainLooper()).idle()
        val qr = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewGeneralActivity::class.java.name, qr.component!!.className)
        // The QR scan is the general webview activity started with the `openQr` extra set to true.
        assertTrue(qr.getBooleanExtra("openQr", false))
    }
}
