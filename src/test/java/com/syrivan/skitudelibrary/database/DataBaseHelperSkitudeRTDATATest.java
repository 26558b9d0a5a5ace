/*
 * Tests how `DataBaseHelperSkitudeRTDATA` downloads a resort's real-time database from a local
 * data host and copies it into the Room `DBRtData` tables. `setUp` seeds the host, passes its URL
 * through the `skitude.datahost.url` system property and sets the unit-test flag on
 * `GlobalVariablesTest`; `tearDown` clears the helper instance, the property and the resort id,
 * then stops the host. `download` runs `downloadRTDataForUnitTest`, idles the main looper so the
 * callback runs, and returns the last flag recorded in `results`. Each test sets the resort id
 * before downloading, except the one checking that nothing is fetched without it.
 */
package com.syrivan.skitudelibrary.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.syrivan.skitudelibrary.GlobalVariablesTest;
import com.syrivan.skitudelibrary.Globalvariables;
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData;
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBRtData;
import com.syrivan.skitudelibrary.databaseroom.rtdata.dao.RtData_TouristicObjectsDao;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_TouristicObjects;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import stubs.host.DataHost;
import stubs.host.SeedDatabases;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBaseHelperSkitudeRTDATATest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private DataHost host;
    /**
     * Collects the ok flag from every download callback in the test, oldest first.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = new DataHost(folder.getRoot());
        SeedDatabases.build(host);
        System.setProperty("skitude.datahost.url", host.url());
        GlobalVariablesTest.INSTANCE.setUnitTestRunning(true);
    }

    @After
    public void tearDown() {
        DataBaseHelperSkitudeRTDATA.clearInstance(context);
        System.clearProperty("skitude.datahost.url");
        Globalvariables.setIdResort(0);
        host.stop();
    }

    private boolean download() {
        DataBaseHelperSkitudeRTDATA.getInstance(context).downloadRTDataForUnitTest(context, (c, ok) -> results.add(ok));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the latest attempt counts, so a second download in the same test is judged on its
        // own result.
        return results.get(results.size() - 1);
    }

    /**
     * Keeps the order of the DAO's list, so the asserts also check ordering.
     */
    private static List<Integer> originalIds(List<RtData_TouristicObjects> items) {
        List<Integer> ids = new ArrayList<>();
        for (RtData_TouristicObjects item : items) ids.add(item.getOriginal_id());
        return ids;
    }

    @Test
    public void resortDatabaseIsDownloadedAndMigratedToRoom() {
        Globalvariables.setIdResort(SeedDatabases.RESORT_ID);

        assertTrue(download());

        RtData_TouristicObjectsDao dao = DBRtData.get(context).touristicObjectsDao();
        assertEquals(4, dao.getNumItems());
        // 'always' and season-less objects come in both seasons, by priority
        assertEquals(List.of(5002, 5001, 5004), originalIds(dao.getItems("winter")));
        assertEquals(List.of(5003, 5001, 5004), originalIds(dao.getItems("summer")));
        // Objects are looked up by their original id given as a string.
        assertEquals("Golf de Montgenèvre", dao.getRtData_TouristicObjects("5003").getName());
        // The resort's summary data comes back as a map, with `slopes_total` as a string.
        assertEquals("37", DBManagerRtData.getFullResortDataById(context, SeedDatabases.RESORT_ID).get("slopes_total"));
        assertEquals("https://www.example.org/montgenevre/en/lift-passes",
                DataBaseHelperSkitudeRTDATA.getInstance(context).getUrl(context, "lift_pass"));
    }

    @Test
    public void failedDownloadKeepsTheResortData() {
        Globalvariables.setIdResort(SeedDatabases.RESORT_ID);
        assertTrue(download());

        // Points the next download at a missing path so it fails.
        System.setProperty("skitude.datahost.url", host.url() + "missing/");
        assertFalse(download());
        // After the failed attempt, the four objects from the first download are still there.
        assertEquals(4, DBRtData.get(context).touristicObjectsDao().getNumItems());
    }

    @Test
    public void aDirectoryEntryAheadOfTheDatabaseStillUnzipsIt() throws Exception {
        // Rewrites the seed zip: the first entry's bytes are read, then written back after a
        // `data/` directory entry, under `data/RTDATA_<resort id>.db`.
        File zip = new File(host.root, SeedDatabases.RTDATA_ZIP);
        byte[] db;
        try (ZipFile seed = new ZipFile(zip)) {
            db = seed.getInputStream(seed.entries().nextElement()).readAllBytes();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            SeedDatabases.putStored(out, "data/", new byte[0]);
            SeedDatabases.putStored(out, "data/RTDATA_" + SeedDatabases.RESORT_ID + ".db", db);
        }
        Globalvariables.setIdResort(SeedDatabases.RESORT_ID);

        // The unzip skips the directory entry and still extracts the database inside it.
        assertTrue("the database unzips", download());
        assertEquals(4, DBRtData.get(context).touristicObjectsDao().getNumItems());
    }

    @Test
    public void resortZeroIsNeverDownloaded() {
        // With no resort id set, the download reports false, the download flag stays false and the
        // table is empty.
        assertFalse(download());
        assertFalse(GlobalVariablesTest.INSTANCE.getDownloadOK());
        assertEquals(0, DBRtData.get(context).touristicObjectsDao().getNumItems());
    }
}
