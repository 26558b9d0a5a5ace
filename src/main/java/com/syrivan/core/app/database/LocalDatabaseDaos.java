package com.syrivan.core.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.syrivan.core.app.database.dao.*;
import com.syrivan.core.app.database.model.*;

/**
 * Never opened. LocalDatabase is Kotlin (javac's Room processor does not see it); this Java twin
 * of its tables makes room-compiler generate the DAO _Impl classes that LocalDatabase_Impl hands out.
 */
@Database(entities = {
        TrackEntity.class, SubTrackEntity.class, TrackPoint.class, GeoPhoto.class, Gymkhana.class,
        FavouriteResortEntity.class, Milestone.class
}, version = 1, exportSchema = false)
abstract class LocalDatabaseDaos extends RoomDatabase {
    // Each DAO method here must match one that LocalDatabase_Impl instantiates. The entity list
    // above must also match LocalDatabase's tables. A DAO added to LocalDatabase but not listed
    // here has no _Impl class.
    abstract TrackDao trackDao();
    abstract SubTrackDao subTrackDao();
    abstract TrackPointDao trackPointDao();
    abstract GeoPhotosDao geoPhotosDao();
    abstract GymkhanaDao gymkhanaDao();
    abstract FavouriteResortDao favouriteResortDao();
    abstract MilestoneDao milestoneDao();
}
