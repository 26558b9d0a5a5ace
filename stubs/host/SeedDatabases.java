package stubs.host;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds the data host's database zips from the seed SQL in stubs/host/seed: appdata/app.db.zip
 * (app.db inside) and rtdata/RTDATA_<RESORT_ID>.db.zip; "{datahost}" in the SQL is replaced by the
 * data host's URL. Runs inside Robolectric (Android SQLite).
 */
public class SeedDatabases {
    /** The seeded resort. */
    public static final int RESORT_ID = 48;
    public static final String APP_DB_ZIP = "appdata/app.db.zip";
    public static final String RTDATA_ZIP = "rtdata/RTDATA_" + RESORT_ID + ".db.zip";

    /** Writes both zips under the data host's folder. */
    public static void build(DataHost host) throws IOException {
        build(host, "");
    }

    /** As build(host), the app DB getting the statements of extraAppDataSql after its seed (e.g. a Metadata row). */
    public static void build(DataHost host, String extraAppDataSql) throws IOException {
        zip(new File("stubs/host/seed/appdata.sql"), extraAppDataSql, host.url(), "app.db", new File(host.root, APP_DB_ZIP));
        zip(new File("stubs/host/seed/rtdata.sql"), "", host.url(), "RTDATA_" + RESORT_ID + ".db", new File(host.root, RTDATA_ZIP));
    }

    private static void zip(File sql, String extraSql, String dataHostUrl, String entryName, File zipFile) throws IOException {
        File db = File.createTempFile("seed", ".db");
        db.delete();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null);
        try {
            String seed = new String(Files.readAllBytes(sql.toPath()), "UTF-8").replace("{datahost}", dataHostUrl);
            for (String statement : (seed + "\n" + extraSql + "\n").split(";\\s*\\n")) {
                String s = statement.replaceAll("(?m)^--.*$", "").trim();
                if (!s.isEmpty()) database.execSQL(s);
            }
        } finally {
            database.close();
        }
        zipFile.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            putStored(out, entryName, Files.readAllBytes(db.toPath()));
        }
        db.delete();
    }

    /**
     * Writes an entry stored with its size and CRC in the local header: the app's unzip reads the
     * entry size there.
     */
    public static void putStored(ZipOutputStream out, String entryName, byte[] bytes) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        ZipEntry entry = new ZipEntry(entryName);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(bytes.length);
        entry.setCrc(crc.getValue());
        out.putNextEntry(entry);
        out.write(bytes);
        out.closeEntry();
    }
}
