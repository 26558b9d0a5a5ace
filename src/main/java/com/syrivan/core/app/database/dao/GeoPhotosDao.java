/*
 * Room access to geo_photos; TrackHelper.deleteTrack clears a track's photos by trackId.
 */
package com.syrivan.core.app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.core.app.database.GeoPhoto;


@Dao
public interface GeoPhotosDao {
    @Insert
    long insert(GeoPhoto photo);

    @Query("DELETE FROM geo_photos WHERE trackId = :trackId")
    void deleteByTrack(int trackId);
}
