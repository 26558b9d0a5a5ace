/*
 * Tests how `DataBaseHelperAppData` downloads the app DB from a local data host and copies it into
 * the Room-backed `DBManagerAppData` and `DBAppData`. Each test builds a fresh `AppDbTestSupport`,
 * which seeds the zip and gives the REST server its URL and version; `startAndDownload` then
 * blocks until the unzip listener fires. The tests read back metadata, flags, pages, countries,
 * track types, challenges and gymkhana items. Others reseed the zip with an extra row, point the
 * server at a missing zip, or change the version to see whether a new file is fetched.
 */
package com.syrivan.skitudelibrary.database

import android.app.Application
import android.content.Context
import com.syrivan.core.domain.model.track.type.TrackType
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import com.syrivan.skitudelibrary.databaseroom.appdata.DBAppData
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.gimcanes.gimcaneslist.GimcanaListItem
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.SeedDatabases

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBaseHelperAppDataTest {
    @get:Rule val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var appDb: AppDbTestSupport
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        // the app DB's rows are in "en", the language the app asks for
        Locale.setDefault(Locale.ENGLISH)
        appDb = AppDbTestSupport(folder.root, context)
    }

    @After
    fun tearDown() {
        appDb.stop()
        Locale.setDefault(defaultLocale)
    }

    /**
     * `app_temp.db` sits in the same directory as `app.db`.
     */
    private fun appDbFile(name: String) = File(context.getDatabasePath("app.db").parent, name)

    @Test
    fun appDbIsDownloadedSwappedInAndMigratedToRoom() {
        // True means the start callback given to `getInstance` fired.
        assertTrue(appDb.startAndDownload())

        // After a refresh, the downloaded file has been swapped in and no temporary file is left.
        assertFalse(appDbFile("app_temp.db").exists())
        // The helper's metadata and the Room copy report the same version.
        assertEquals("1733011200", DataBaseHelperAppData.getInstance(context).getMetadata("version")!!.value)
        assertEquals("1733011200", DBManagerAppData.getMetadata(context, "version"))
        assertEquals("Montgenèvre", DBManagerAppData.getCommunityName(context))
        assertEquals("https://www.example.org/montgenevre/en/book", DBManagerAppData.getFlag(context, "booking_link", "en"))
        assertTrue(DBManagerAppData.isSkiApp(context))
        // the page in the asked language, else the default-language one
        assertEquals("Montgenèvre, in the heart of the Milky Way.", DBManagerAppData.getPageInfo(context, "en", "about"))
        assertEquals("Montgenèvre, au cœur de la Voie Lactée.", DBManagerAppData.getPageInfo(context, "de", "about"))
        assertEquals(listOf("b-001"), DBManagerAppData.getBanners(context, "home").map { it.uuid })
        assertEquals(listOf("France", "Italia"), DBManagerAppData.getCountries(context).map { it.name })
        // winter: the snow category first, each under its separator
        val trackTypes = DBManagerAppData.getSortedTrackTypes(context, null, compareBy<TrackType> { it.name })
        assertEquals(listOf("snow", "ski", "mountain", "hiking"), trackTypes.map { it.name })

        // Two active challenges, yet the query below returns four rows: each challenge's title
        // appears in both French and English.
        assertEquals(2, DBManagerAppData.getNumActiveChallenges(context))
        assertEquals(listOf("Chasse aux trésors", "Mille kilomètres", "Treasure hunt", "A thousand kilometres"),
            DBManagerAppData.getChallengesFromDB(context, "SELECT * FROM skitude_challenges").map { it.title })
        // Id and uuid lookups map 77 and `ch-77` to each other.
        assertEquals(77, DBManagerAppData.getIdChallenge(context, "ch-77"))
        assertEquals("ch-77", DBManagerAppData.getUuidChallenge(context, 77))
        var fites: ArrayList<GimcanaListItem>? = null
        // The fites arrive through a listener, so `await` polls `fites` until it is set.
        DBManagerAppData.getGimcanaFites(context, 77, object : DBManagerAppData.GimcanaListItemsListener {
            override fun onFinish(items: ArrayList<GimcanaListItem>) {
                fites = items
            }
        })
        // The fites' QR codes are compared in order.
        assertEquals(listOf("QR-701", "QR-702"), RestApiTestSupport.await { fites }.map { it.qr })
        var ordered: Boolean? = null
        // The order flag also arrives in a callback.
        DBManagerAppData.areGimcanaFitesOrdered(context, 77) { ordered = it }
        assertTrue(RestApiTestSupport.await { ordered })
        assertEquals("Félicitations, gymkhana terminée !", DBManagerAppData.getFinalTextGimcana(context, 77))
    }

    @Test
    fun anActivationPoiWithoutAnIdIsLeftOutAndTheValidOneKept() {
        // Reseeds the zip with an extra activation POI row whose id is empty.
        SeedDatabases.build(appDb.host, "INSERT INTO app_activation_pois (id, description, radious) VALUES ('', 'No id', 0);")
        appDb.startAndDownload()

        // That row is skipped, and only the seed's `p-1` reaches Room.
        assertEquals(listOf("p-1"), DBAppData.get(context).activationPoisDao().getAllItems().map { it.id })
    }

    @Test
    fun failedDownloadKeepsTheAppDb() {
        appDb.startAndDownload()

        // Points the server at a zip that does not exist, with a different version.
        RestApiTestSupport.server().setAppDb(appDb.host.url() + "missing/app.db.zip", "1605")
        appDb.startAndDownload()

        // The failed download leaves the earlier version and rows in place, in both the helper and
        // Room.
        assertEquals("1733011200", DataBaseHelperAppData.getInstance(context).getMetadata("version")!!.value)
        assertEquals("1733011200", DBManagerAppData.getMetadata(context, "version"))
        assertEquals(listOf("France", "Italia"), DBManagerAppData.getCountries(context).map { it.name })
    }

    @Test
    fun appDbIsDownloadedOnlyForANewVersion() {
        appDb.startAndDownload()

        // without a refresh a fetched DB would wait in app_temp.db: none is fetched
        appDb.startAndDownload(refresh = false)
        assertFalse(appDbFile("app_temp.db").exists())

        // With a different version, a start without refresh fetches the file and leaves it in
        // `app_temp.db`.
        RestApiTestSupport.server().setAppDb(appDb.appDbUrl, "1605")
        appDb.startAndDownload(refresh = false)
        assertTrue(appDbFile("app_temp.db").exists())
    }
}
