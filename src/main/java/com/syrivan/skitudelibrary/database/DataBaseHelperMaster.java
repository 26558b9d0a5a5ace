/*
 * Manages one SQLite database file for subclasses: it holds a single shared connection in
 * myDataBase, fills the file either by copying a bundled asset or by downloading a zip over HTTP
 * and extracting it, and reports results through listeners. Paths are built by plain concatenation
 * of dbPath with a file name, so setDbPath must be called before copying, deleting or downloading.
 * Downloads run on a new thread and post their UnzipListener callback to the main thread. The
 * static isDownloading flag and GlobalVariablesTest's download result are shared by every
 * instance, so the last download to finish decides both.
 */
package com.syrivan.skitudelibrary.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.syrivan.skitudelibrary.GlobalVariablesTest;
import com.syrivan.skitudelibrary.apputils.Utils;
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DataBaseHelperMaster extends SQLiteOpenHelper implements DatabaseErrorHandler {

    /**
     * Bound to the main looper and static, so ui() from any instance or thread runs its runnable
     * on the main thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Concatenated directly with file names, so it needs a trailing separator for files to land
     * inside the directory; it starts empty until setDbPath runs.
     */
    protected String dbPath = "";
    protected String tag;
    protected String dbName;
    /**
     * Target file for downloads; for "app.db" this is "app_temp.db", for any other name it equals
     * dbName, so a download overwrites the live file.
     */
    protected String dbNameTemp;

    protected SQLiteDatabase myDataBase;

    /**
     * Static, so it is shared across all helpers; the download thread sets it true at start and
     * false on each of its exit paths.
     */
    private static boolean isDownloading = false;


    public interface UnzipListener {
        void onFinishUnzip(Context context, boolean success);
    }

    /**
     * Each call starts a fresh thread; nothing tracks or joins it.
     */
    protected static void thread(Runnable r) {
        new Thread(r).start();
    }

    protected static void ui(Runnable r) {
        mHandler.post(r);
    }

    // Methods called by system.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    //Method called by system when DB version is upgrade.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("onUpgrade", "OldVersion: "+oldVersion+" NewVersion: "+newVersion);
    }

    //Method called by system when DB corruption detected.
    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        Log.e("Db Corrupted", "Db Name: "+dbName);
    }

    /**
     * Calls equals on the name, so a null name throws NullPointerException. For example, "app.db"
     * yields dbNameTemp "app_temp.db", while "RTDATA_1.db" keeps "RTDATA_1.db".
     */
    public DataBaseHelperMaster(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, String tag) {
        super(context, name, factory, version);
        this.tag = tag;
        this.dbName = name;
        if (dbName.equals("app.db")) {
            this.dbNameTemp = "app_temp.db";
        } else {
            this.dbNameTemp = dbName;
        }
    }

    /**
     * Closes any tracked connection first, so myDataBase holds at most one open connection. If
     * opening for writing throws SQLException it falls back to a readable database; an exception
     * from that fallback propagates to the caller.
     */
    public void openDataBase() {
        closeDataBase();
        Log.i(tag, "openDataBase: " + dbName);
        // Open the database
        myDataBase = null;
        try {
            myDataBase = this.getWritableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            Log.i(tag, "openDataBase error: " + e.getMessage());
            Log.i(tag, "openDataBase as Readable");
            myDataBase = this.getReadableDatabase();
        }
        // Only API level 28 gets write-ahead logging turned off.
        if (Build.VERSION.SDK_INT == 28) {
            myDataBase.disableWriteAheadLogging();
        }
    }

    /**
     * An open transaction is ended before closing, which rolls it back unless it was marked
     * successful. The field keeps its reference afterwards, so getMyDataBase will not reopen it
     * unless clearDDBB has nulled it.
     */
    public void closeDataBase() {
        Log.i(tag, "closeDataBase: " + dbName);
        if (myDataBase != null && myDataBase.isOpen()){
            if (myDataBase.inTransaction()) {
                myDataBase.endTransaction();
            }
            myDataBase.close();
        }
    }

    /**
     * The boolean result of delete is ignored, so a missing file is not reported.
     */
    protected void deleteDataBase() {
        Log.i(tag, "checkDataBase");
        File dbFile = new File(dbPath + dbName);
        dbFile.delete();
    }

    /**
     * copyDataBase calls its listener synchronously, so the database is opened and the caller
     * notified while this lock is still held.
     */
    synchronized void createDataBase(Context context, Utils.FinishListener listener) {
        copyDataBase(context, () -> {
            openDataBase();
            listener.onFinish();
        });
    }

    /**
     * The listener runs once whether the copy succeeds, is skipped for "pois" and "RTDATA" names,
     * or fails with an IOException such as a missing asset.
     */
    protected void copyDataBase(Context context, Utils.FinishListener listener) {
        try {
            if (dbName.startsWith("pois") || dbName.startsWith("RTDATA")) {
                // Nothing to copy from the assets for these databases
            } else {
                //Open your local db as the input stream
                InputStream myInput = context.getAssets().open(dbName);
                // Path to the just created empty db
                String outFileName = dbPath + dbName;

                File file = new File(outFileName);
                File dir = new File(dbPath);
                // mkdir creates only the last path level, so the parent of dbPath must already
                // exist.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }

                //Open the empty db as the output stream
                try {
                    // Write errors are caught here so the input stream is still closed and the
                    // listener still runs.
                    OutputStream myOutput = new FileOutputStream(outFileName);
                    //transfer bytes from the input file to the output file
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1024-byte chunks until read returns -1 at end of asset.
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    //Close the streams
                    myOutput.flush();
                    myOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                myInput.close();
            }

            listener.onFinish();
        } catch (IOException e) {
            HyperLog.e("DataBaseHelperMaster", "copyDatabase " + dbName + " error: " + e.getMessage());
            e.printStackTrace();
            listener.onFinish();
        }
    }

    /**
     * Opens lazily on first use or after clearDDBB; synchronized so concurrent callers do not open
     * twice.
     */
    protected synchronized SQLiteDatabase getMyDataBase() {
        if (myDataBase == null) {
            openDataBase();
        }
        return myDataBase;
    }


    /**
     * Closes the tracked connection before letting SQLiteOpenHelper close its own cached one.
     */
    @Override
    public synchronized void close() {
        Log.i(tag, "close");
        closeDataBase();
        super.close();
    }

    /**
     * Extraction happens on a new thread; the db parameter is not read. Under unit tests the
     * caller waits for the thread, so the listener has been posted, though not yet run, by the
     * time this returns.
     */
    protected synchronized void downloadAndUnzip(Context context, String DB_URL, DataBaseHelperMaster db,
                                                 UnzipListener listener) {
        Thread thread = new Thread(() -> {
            isDownloading = true;

            // "RTDATA_0.db" is never downloaded; it is reported as failed straight away.
            if (dbName.equals("RTDATA_0.db")) {
                isDownloading = false;
                GlobalVariablesTest.INSTANCE.setDownloadOK(false);
                if (listener != null) {
                    ui(() -> listener.onFinishUnzip(context, false));
                }
            } else {
                boolean succes = false;
                try {
                    //set the download URL, a url that points to a file on the internet
                    //this is the file to be downloaded
                    URL url = new URL(DB_URL);

                    //create the new connection
                    HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                    //set up some things on the connection
                    urlConnection.setConnectTimeout(5000);
                    urlConnection.connect();

                    // A non-2xx response skips extraction, so succes stays false and the listener
                    // receives false.
                    if (urlConnection.getResponseCode() >= 200 && urlConnection.getResponseCode() < 300) {

                        // Only logged; HttpURLConnection returns -1 when the length is unknown.
                        int totalsize = urlConnection.getContentLength();

                        Log.i(tag, "urlConnection.getContentLength():" + totalsize);

                        ZipInputStream zin = new ZipInputStream(urlConnection.getInputStream());

                        try {
                            // Each iteration handles the entry most recently read from the stream
                            ZipEntry ze = zin.getNextEntry();
                            while (ze != null) {
                                Log.i(tag, "Extracting: " + ze.getName() + "...");

                                // ZipInputStream reports -1 when the local header lacks a size, so
                                // such an entry takes the "Empty ZIP" branch just like a
                                // zero-length one.
                                long size = ze.getSize();

                                if (size > 0) {
                                    // Create a directory
                                    File f3 = new File(dbPath);
                                    f3.mkdirs();

                                    // Every entry with a positive size writes to this same path,
                                    // so a later entry replaces an earlier one and the file ends
                                    // with the last such entry.
                                    String outFilepath = dbPath + dbNameTemp;
                                    File outFile = new File(outFilepath);
                                    boolean exists = outFile.exists();

                                    if (exists) {
                                        Log.i(tag, "The Entry already exists!");
                                        Log.i(tag, "The Entry is a file..");
                                        BufferedOutputStream Bout = null;
                                        FileOutputStream fout = new FileOutputStream(outFile.getPath());
                                        Bout = new BufferedOutputStream(fout, 2048);
                                        byte[] b = new byte[2048];
                                        int len = 0;
                                        // read returns -1 at the end of the current entry, so only
                                        // that entry's bytes are written.
                                        while ((len = zin.read(b, 0, 2048)) != -1) {
                                            Bout.write(b, 0, len);
                                        }
                                        Bout.close();
                                    } else {
                                        // Check if it is a file or just a directory
                                        if (!ze.isDirectory()) {
                                            // It's a file
                                            Log.i(tag, "The Entry is a file..");
                                            BufferedOutputStream Bout = null;
                                            FileOutputStream fout = new FileOutputStream(outFilepath);
                                            Bout = new BufferedOutputStream(fout, 2048);
                                            byte[] b = new byte[2048];
                                            int len = 0;
                                            while ((len = zin.read(b, 0, 2048)) != -1) {
                                                Bout.write(b, 0, len);
                                            }
                                            Bout.close();
                                        } else {
                                            Log.i(tag, "The Entry is a directory..");
                                            // It's a directory
                                            // Let's create the folder
                                            outFile.mkdirs();
                                        }
                                    }
                                    zin.closeEntry();
                                    // Reflects only the last entry processed: entries of 1000
                                    // bytes then 0 bytes end with succes false.
                                    succes = true;
                                    HyperLog.i("DataBaseHelperMaster", "unzip " + dbName + " ok");
                                } else {
                                    succes = false;
                                    HyperLog.e("DataBaseHelperMaster", "unzip " + dbName + " failed: Empty ZIP");
                                }

                                // Advances to the next entry; the loop also ends when the stream
                                // has no more entries.
                                if ((ze = zin.getNextEntry()) == null) {
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Log.i(tag, "Unzipping " + dbName + " error :" + e.getMessage());
                            // Rethrown so the outer catch reports the outcome; the finally block
                            // closes the zip stream first.
                            throw e;
                        } finally {
                            zin.close();
                            Log.i(tag, "--------------------------------");
                            Log.i(tag, "Unzipping completed..");
                        }
                    }

                    // Normal completion, including a non-2xx response: clears the flag, publishes
                    // the result globally and posts the listener to the main thread.
                    isDownloading = false;
                    GlobalVariablesTest.INSTANCE.setDownloadOK(succes);
                    if (listener != null) {
                        boolean finalSucces = succes;
                        ui(() -> {
                            listener.onFinishUnzip(context, finalSucces);
                        });
                    }
                } catch (Exception e) {
                    // Stack traces are skipped for exceptions whose message is empty or contains
                    // "Stream closed".
                    if (!e.getClass().getName().equals("EOFException") &&
                            (!TextUtils.isEmpty(e.getLocalizedMessage()) &&
                                    !e.getLocalizedMessage().contains("Stream closed"))) {
                        e.printStackTrace();
                    }
                    isDownloading = false;
                    // succes can already be true if a good entry was written before the exception,
                    // in which case the outcome is still reported as success.
                    if (!succes) {
                        Log.e("DataBaseHelperMaster", "unzip " + dbName + " failed: " + e.getMessage());
                        HyperLog.e("DataBaseHelperMaster", "unzip " + dbName + " failed: " + e.getMessage());
                    }
                    // The copy into finalSucces below gives the lambda an effectively final value.
                    GlobalVariablesTest.INSTANCE.setDownloadOK(succes);
                    if (listener != null) {
                        boolean finalSucces = succes;
                        ui(() -> listener.onFinishUnzip(context, finalSucces));
                    }
                }

            }

        });
        thread.start();
        // Joined only under unit tests; an interrupt just prints the trace and returns.
        if (GlobalVariablesTest.INSTANCE.isUnitTestRunning()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks the name up in sqlite_master with a bound parameter; any exception, including a closed
     * database, yields false.
     */
    protected boolean tableExists(SQLiteDatabase db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery ("SELECT DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{table});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                }
                cursor.close();
            }
        }catch(Exception ignoreError){
        }
        return false;
    }

    /**
     * Drops the reference without closing it, so the next getMyDataBase opens a new connection and
     * closeDataBase will no longer see the old one.
     */
    public void clearDDBB() {
        myDataBase = null;
    }

    /**
     * Reads the static flag, so it is true while a download started by any instance is in
     * progress.
     */
    public boolean isDownloading() {
        return isDownloading;
    }

    void setDbPath(String path) {
        dbPath = path;
    }
}
