/*
 * Keeps one shared Room connection to rtdata_room.db, opened lazily on the first get, and hands
 * out its two DAOs. Room generates resortDao, while touristicObjectsDao is built by hand and
 * cached per instance. clearRtData closes the database so that the next get opens the file again.
 * Both static methods lock on the class, so an open and a close never interleave.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syrivan.skitudelibrary.databaseroom.rtdata.dao.RtData_ResortDao;
import com.syrivan.skitudelibrary.databaseroom.rtdata.dao.RtData_TouristicObjectsDao;
import com.syrivan.skitudelibrary.databaseroom.rtdata.dao.RtData_TouristicObjectsDao_Impl;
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

/**
 * Room copy of the selected resort's RTDATA database (rtdata_room.db), filled by
 * DataBaseHelperSkitudeRTDATA.migrateDataToRoom through DBManagerRtData.
 */
@Database(entities = {
        RtData_Metadata.class, RtData_ResortSlopesMetadata.class, RtData_Webcams.class, RtData_ResortSlopes.class,
        RtData_SlopePlans.class, RtData_ResortsTakeMeThere.class, RtData_ResortsTakeMeThereLangs.class,
        RtData_Pages.class, RtData_WidgetResortConditions.class, RtData_TouristicObjects.class
}, version = 1, exportSchema = false)
public abstract class DBRtData extends RoomDatabase {

    // Shared by every caller until clearRtData runs. It is volatile so a value written under the
    // class lock is seen by other threads.
    private static volatile DBRtData INSTANCE;
    // Cached per database instance. A new instance returned by get starts without one.
    private RtData_TouristicObjectsDao touristicObjectsDao;

    // Room generates this DAO's implementation.
    public abstract RtData_ResortDao resortDao();

    /** Not abstract, so room-compiler does not generate over the checked-in DAO _Impl. */
    public synchronized RtData_TouristicObjectsDao touristicObjectsDao() {
        // The method is synchronized on the instance, so two first calls at once still create a
        // single DAO.
        if (touristicObjectsDao == null) {
            touristicObjectsDao = new RtData_TouristicObjectsDao_Impl(this);
        }
        return touristicObjectsDao;
    }

    public static synchronized DBRtData get(Context context) {
        if (INSTANCE == null) {
            // Uses the application context so the static instance keeps no Activity alive.
            // allowMainThreadQueries lets DBManagerRtData call DAOs directly, as getPageInfo does;
            // without it Room throws on main-thread access. fallbackToDestructiveMigration drops
            // and recreates the tables when the version changes, with no Migration needed.
            // clearAndSaveAll refills the contents in full anyway.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), DBRtData.class, "rtdata_room.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

    /** Closes the database and drops the instance; the next get opens it again. */
    public static synchronized void clearRtData() {
        if (INSTANCE != null) {
            // Closing releases the connection. A caller still holding the old reference then holds
            // a closed database.
            INSTANCE.close();
        }
        // Clearing the field even when it is already null makes repeated calls harmless.
        INSTANCE = null;
    }
}
