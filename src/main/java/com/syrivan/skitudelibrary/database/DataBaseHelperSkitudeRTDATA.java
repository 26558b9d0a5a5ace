/*
 * Keeps one resort-specific SQLite file of real-time resort data, downloads and unzips fresh
 * copies of it, and copies its tables into Room. getInstance(context) builds the shared helper
 * with a copy step that ends in migrateDataToRoom, while getInstance(context, true) drops the
 * current helper and builds a new one without that step. unzipDB downloads on a background thread,
 * and onFinishUnzip then migrates, records the data version and reloads the resort data before
 * passing the result to the caller's listener. migrateDataToRoom and getUrl open the SQLite file
 * as needed and close it in a finally block.
 */
package com.syrivan.skitudelibrary.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.syrivan.skitudelibrary.Globalvariables;
import com.syrivan.skitudelibrary.apputils.CorePreferences;
import com.syrivan.skitudelibrary.apputils.Utils;
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData;
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBRtData;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Metadata;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Pages;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortSlopes;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortSlopesMetadata;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortsTakeMeThere;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortsTakeMeThereLangs;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_SlopePlans;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_TouristicObjects;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Webcams;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_WidgetResortConditions;
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHelperSkitudeRTDATA extends DataBaseHelperMaster implements DataBaseHelperMaster.UnzipListener
{

    /**
     * Shared helper for the whole process; it is replaced by clearInstance and by
     * getInstance(context, true).
     */
    private static DataBaseHelperSkitudeRTDATA RTDATAInstance;

    /**
     * Set by each unzipDB or downloadRTDataForUnitTest call and read in onFinishUnzip, so only the
     * listener from the latest call is notified.
     */
    private UnzipListener listener;


    /*************************************************************************************************************
     * GENERAL METHODS
     **************************************************************************************************************/

    public static synchronized DataBaseHelperSkitudeRTDATA getInstance(Context context)
    {

        // The helper is built only on first use; later calls return it unchanged, even if the
        // resort id has changed since.
        if (RTDATAInstance == null)
        {
            // Passing true runs the copy step in the constructor, which calls migrateDataToRoom
            // once the copy ends, when a resort id is set.
            RTDATAInstance = new DataBaseHelperSkitudeRTDATA(context,true);
        }
        return RTDATAInstance;

    }
    public static synchronized DataBaseHelperSkitudeRTDATA getInstance(Context context, boolean doNotOpenDB) {
        // A true flag always forces a rebuild, even if a helper exists; a false flag builds one
        // only when none exists.
        if (RTDATAInstance == null || doNotOpenDB) {
            if(doNotOpenDB){
                // Closing the old helper first stops its open connection from leaking once the
                // field is overwritten.
                clearInstance(context);
            }
            // Built with forceDBCopy false, so no copy or migration runs here, whichever branch
            // led to this line.
            RTDATAInstance = new DataBaseHelperSkitudeRTDATA(context,false);
        }
        return RTDATAInstance;
    }

    public static synchronized void clearInstance(Context context)
    {
        // The Room-side data is cleared on every call, even when no helper exists yet.
        DBRtData.clearRtData();
        if(RTDATAInstance != null)
        {
            if (RTDATAInstance.myDataBase != null && RTDATAInstance.myDataBase.isOpen())
            {
                // A transaction still open from a failed read is ended before close, so the
                // connection is not closed mid-transaction.
                if(RTDATAInstance.myDataBase.inTransaction())
                    RTDATAInstance.myDataBase.endTransaction();
                RTDATAInstance.myDataBase.close();
            }
            // The connection field is cleared as well, in case other code still holds the old
            // helper.
            RTDATAInstance.myDataBase = null;
        }
        RTDATAInstance = null;
    }

    public DataBaseHelperSkitudeRTDATA(Context context, Boolean forceDBCopy)
    {
        // The file name includes the current resort id, so each resort gets its own file: resort
        // 42 uses "RTDATA_42.db". The version is fixed at 1.
        super(context,"RTDATA_" + Globalvariables.getIdResort(context) + ".db",null,1, "RTDATA");
        // The file goes in the app's standard database folder; the trailing slash lets a file name
        // be appended to dbPath directly.
        dbPath = context.getDatabasePath(dbName).getParent() + "/";

        // With resort id 0 no file is copied, even if forceDBCopy is true.
        if(Globalvariables.getIdResort(context) != 0 && forceDBCopy){
           createDataBase(context, () -> migrateDataToRoom(context));
        }
    }


    public synchronized void unzipDB(Context context, UnzipListener listener)
    {
        // The host can be overridden through the system property "skitude.datahost.url"; without
        // it, resort 42 downloads "rtdata/RTDATA_42.db.zip" from the default host.
        String link = System.getProperty("skitude.datahost.url", "https://datacloudfront.skitude.com/") + "rtdata/RTDATA_" + Globalvariables.getIdResort(context) + ".db.zip";
        this.listener = listener;

        // The download runs on a new thread, so this method returns at once; the result reaches
        // this helper through onFinishUnzip, which then calls the stored listener.
        new Thread(() -> downloadAndUnzip(context, link, DataBaseHelperSkitudeRTDATA.getInstance(context),DataBaseHelperSkitudeRTDATA.this)).start();

    }

    /**
     * Only for Unit Testing
     */
    public synchronized void downloadRTDataForUnitTest(Context context, UnzipListener listener)
    {
        String link = System.getProperty("skitude.datahost.url", "https://datacloudfront.skitude.com/") + "rtdata/RTDATA_" + Globalvariables.getIdResort(context) + ".db.zip";
        this.listener = listener;

        // Unlike unzipDB, this downloads on the calling thread, so onFinishUnzip has run before
        // this method returns.
        downloadAndUnzip(context, link, DataBaseHelperSkitudeRTDATA.getInstance(context),DataBaseHelperSkitudeRTDATA.this);
    }


    /*************************************************************************************************************
     * MIGRATION OF TABLES
     **************************************************************************************************************/
    public void migrateDataToRoom(Context context){
        // Each table is first gathered into its own list, so nothing reaches Room until every read
        // has finished and the SQLite file is closed.
        List<RtData_Metadata> metadataList = new ArrayList<>();
        List<RtData_ResortSlopesMetadata> resortSlopesMetadataList = new ArrayList<>();
        List<RtData_Webcams> webcamsList = new ArrayList<>();
        List<RtData_ResortSlopes> resortSlopesList = new ArrayList<>();
        List<RtData_TouristicObjects> touristicObjectsList = new ArrayList<>();
        List<RtData_SlopePlans> slopePlansList = new ArrayList<>();
        List<RtData_ResortsTakeMeThere> resortsTakeMeThereList = new ArrayList<>();
        List<RtData_ResortsTakeMeThereLangs> resortsTakeMeThereLangsList = new ArrayList<>();
        List<RtData_Pages> pagesList = new ArrayList<>();
        List<RtData_WidgetResortConditions> widgetResortConditionsList = new ArrayList<>();

        try
        {
            // Reuses an already open connection; only a closed one is reopened.
            if(!getMyDataBase().isOpen()){
                openDataBase();
            }

            getMyDataBase().beginTransaction();

            Cursor cursor = null;

            //METADATA
            RtData_Metadata rtDataMetadata;
            // Each table has its own try block, so one missing or broken table does not stop the
            // rest from being read.
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM Metadata",null);
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        rtDataMetadata = new RtData_Metadata(cursor);
                        // Rows whose key is null are dropped before saving.
                        if(rtDataMetadata.getKey() != null){
                            metadataList.add(rtDataMetadata);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e){
                // A missing table is expected in some resort files and is skipped without logging;
                // any other error is logged with the table name.
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "RtData_Metadata");
            } finally {
                // The cursor is closed in finally, so it is released even when reading a row
                // throws.
                if(cursor!=null)
                    cursor.close();
            }

            //RESORTSLOPESMETADATA
            RtData_ResortSlopesMetadata rtDataResortSlopesMetadata;
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM ResortSlopesMetadata",null);
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        rtDataResortSlopesMetadata = new RtData_ResortSlopesMetadata(cursor);
                        if(rtDataResortSlopesMetadata.getKey() != null){
                            resortSlopesMetadataList.add(rtDataResortSlopesMetadata);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e){
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "ResortSlopesMetadata");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            //WEBCAMS
            RtData_Webcams rtDataWebcams;
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM webcams",null);
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        rtDataWebcams = new RtData_Webcams(cursor);
                        // Webcam rows are filtered on a null name rather than a null key.
                        if(rtDataWebcams.getName() != null){
                            webcamsList.add(rtDataWebcams);
                        }

                    } while (cursor.moveToNext());
                }
            } catch (Exception e){
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "webcams");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            //RESORTSLOPES
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM ResortSlopes",null);
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        // All rows are kept here, with no null check.
                        resortSlopesList.add(new RtData_ResortSlopes(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e){
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "ResortSlopes");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            //TOURISTIC OBJECTS
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM touristic_objects",null);
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        touristicObjectsList.add(new RtData_TouristicObjects(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e){
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "touristic_objects");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            //SLOPE PLANS
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM slope_plans", null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        RtData_SlopePlans rtData_slopePlans = new RtData_SlopePlans(cursor);
                        // Slope plans whose key is null are skipped, as with metadata.
                        if(rtData_slopePlans.getKey() != null)
                            slopePlansList.add(rtData_slopePlans);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "slope_plans");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            //RESORTS TAKE ME THERE LANGS
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM ResortsTakeMeThereLangs",null);
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        resortsTakeMeThereLangsList.add(new RtData_ResortsTakeMeThereLangs(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e){
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "ResortsTakeMeThereLangs");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            //RESORTS TAKE ME THERE
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM ResortsTakeMeThere",null);
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        resortsTakeMeThereList.add(new RtData_ResortsTakeMeThere(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e){
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "ResortsTakeMeThere");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            //SLOPE PLANS
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM slope_plans", null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        RtData_SlopePlans rtData_slopePlans = new RtData_SlopePlans(cursor);
                        if(rtData_slopePlans.getKey() != null)
                            slopePlansList.add(rtData_slopePlans);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "slope_plans");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            // PAGES
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM pages", null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        pagesList.add(new RtData_Pages(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "pages");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            //WIDGET RESORT CONDITION
            try {
                cursor = getMyDataBase().rawQuery("SELECT * FROM widget_resort_conditions", null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        widgetResortConditionsList.add(new RtData_WidgetResortConditions(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Only this table also writes the error message to HyperLog, so widget failures
                // are persisted along with the Logcat line.
                HyperLog.e("DataBaseHelperRTData", "migrateToRoom error: " + e.getMessage());
                if(!e.getMessage().contains("no such table"))Log.e("Room", "Table from RtData - conversion to Room Error: " + "widget_resort_conditions");
            } finally {
                if(cursor!=null)
                    cursor.close();
            }

            // Only reached if the per-table blocks did not rethrow; an error outside them, such as
            // opening the file, jumps to the catch and the lists stay empty.
            getMyDataBase().setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The SQLite file is closed before the Room write, whether or not the reads succeeded.
            closeDataBase();
        }

        // Room is replaced only when at least one metadata row was read; if none was, the Room
        // data stays as it was, even if other tables had rows.
        if(metadataList.size() > 0){
            DBManagerRtData.clearAndSaveAll(context, metadataList, resortSlopesMetadataList, webcamsList, resortSlopesList, slopePlansList, resortsTakeMeThereList, resortsTakeMeThereLangsList, pagesList, widgetResortConditionsList, touristicObjectsList);
        }

        try {
            // Loads the resort's full data from Room after the save; any failure here is ignored,
            // so migration never throws to its caller.
            DBManagerRtData.getFullResortDataById(context, Globalvariables.getIdResort(context));
        } catch (Exception e) {
            //Do nothing
        }

        closeDataBase();

    }

    /*************************************************************************************************************
     * PUBLIC GETS
     **************************************************************************************************************/

    public synchronized String getUrl(Context context, String link)
    {
        // Returned when no row matches or the query fails, so callers get an empty string rather
        // than null.
        String url = "";

        try
        {
            if(!getMyDataBase().isOpen()){
                openDataBase();
            }

            getMyDataBase().beginTransaction();

            // Matches on both key and the app's current language: key "x" with language "es" only
            // returns the row stored for "x" in "es".
            Cursor cursor = getMyDataBase().rawQuery("SELECT * FROM urls WHERE key = ? and language = ?", new String[]{String.valueOf(link), String.valueOf(Utils.getLang(context))});
            if(cursor.getCount() > 0) {
                cursor.moveToFirst();
                // If several rows match, only the first is used.
                url = cursor.getString(cursor.getColumnIndex("url"));
            }
            cursor.close();

            getMyDataBase().setTransactionSuccessful();
        }
        catch (Exception e)
        {
            // Errors are logged to HyperLog as well as Logcat, and the empty result is still
            // returned.
            HyperLog.e("DataBaseHelperRTData","getURL error: " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // The file is closed after each lookup, so each call reopens it.
            closeDataBase();
        }

        return url;
    }

    /*************************************************************************************************************
     * UNZIP LISTENER
     **************************************************************************************************************/

    @Override
    public void onFinishUnzip(Context context, boolean wasSuccessful)
    {
        // With no resort set, only the caller's listener runs below.
        if(Globalvariables.getIdResort(context) != 0)
        {
            if (!CorePreferences.isDbDownloadedOneTime(context)) {
                // The first-download flag is set whether or not this download succeeded.
                CorePreferences.setDbDownloadedOneTime(context, true);
            }
            if (wasSuccessful)
                migrateDataToRoom(context);

            // These run on the downloading thread when called from unzipDB. The resort DB's
            // version is its update time, in seconds.
            String version = DBManagerRtData.getResortMetadata(context).get("version");
            // The version is stored only if it is all digits: "12345" sets the last update, while
            // a missing value or "v2" leaves it unchanged.
            if (version != null && version.matches("\\d+")) Globalvariables.setLastRtdataUpdate(Long.parseLong(version));
            DBManagerRtData.getFullResortDataById(context, Globalvariables.getIdResort(context));
        }
        // The caller's listener runs last, after migration and reload, and gets the same success
        // flag.
        if(listener != null)
            listener.onFinishUnzip(context, wasSuccessful);
    }

}
