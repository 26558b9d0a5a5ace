/*
 * Defines the Room database for tracks, sub-tracks, track points, geo photos, gymkhanas, favourite
 * resorts and milestones, and shares one instance of it per process. Callers get that instance
 * through get, then reach each table through its DAO accessor, which Room generates.
 */
package com.syrivan.core.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.syrivan.core.app.database.dao.FavouriteResortDao
import com.syrivan.core.app.database.dao.GeoPhotosDao
import com.syrivan.core.app.database.dao.GymkhanaDao
import com.syrivan.core.app.database.dao.MilestoneDao
import com.syrivan.core.app.database.dao.SubTrackDao
import com.syrivan.core.app.database.dao.TrackDao
import com.syrivan.core.app.database.dao.TrackPointDao
import com.syrivan.core.app.database.model.FavouriteResortEntity
import com.syrivan.core.app.database.model.SubTrackEntity
import com.syrivan.core.app.database.model.TrackEntity

@Database(
    entities = [
        TrackEntity::class,
        SubTrackEntity::class,
        TrackPoint::class,
        GeoPhoto::class,
        Gymkhana::class,
        FavouriteResortEntity::class,
        Milestone::class,
    ],
    version = LocalDatabase.VERSION,
)
abstract class LocalDatabase : RoomDatabase() {

    abstract fun trackDao(): TrackDao

    abstract fun subTrackDao(): SubTrackDao

    abstract fun trackPointDao(): TrackPointDao

    abstract fun geoPhotosDao(): GeoPhotosDao

    abstract fun gymkhanaDao(): GymkhanaDao

    abstract fun favouriteResortDao(): FavouriteResortDao

    abstract fun milestoneDao(): MilestoneDao

    companion object {

        /**
         * Room checks this against the version stored on the device; the builder adds no
         * migrations, so raising it without adding one makes opening fail.
         */
        const val VERSION = 1

        /**
         * File name of the database on disk.
         */
        const val NAME = "localDatabase"

        @Volatile
        private var instance: LocalDatabase? = null

        /**
         * Every call takes the lock, even after the first build, so concurrent first calls cannot
         * create two databases. The application context is used so the cached instance holds no
         * Activity.
         */
        fun get(context: Context): LocalDatabase = synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, LocalDatabase::class.java, NAME).build().also { instance = it }
        }
    }
}
