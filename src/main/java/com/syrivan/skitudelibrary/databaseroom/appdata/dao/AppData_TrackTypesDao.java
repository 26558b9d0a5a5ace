/*
 * Bulk insert, delete-all, read-all and a filter by name for track types.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_TrackTypes;

import java.util.List;

@Dao
public interface AppData_TrackTypesDao {
    @Insert
    void insert(List<AppData_TrackTypes> items);

    @Query("DELETE FROM track_types")
    void empty();

    /**
     * Room expands the list into one bound placeholder per name. Names without a row are simply
     * absent from the result.
     */
    @Query("SELECT * FROM track_types WHERE name IN (:names)")
    List<AppData_TrackTypes> getFilteredTrackTypes(List<String> names);

    @Query("SELECT * FROM track_types")
    List<AppData_TrackTypes> getAllTrackTypes();
}
