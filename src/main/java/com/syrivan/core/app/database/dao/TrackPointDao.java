/*
 * Room access to track_points: a track's fixes, read in insertion order and deleted by track.
 */
package com.syrivan.core.app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.core.app.database.TrackPoint;

import java.util.List;

@Dao
public interface TrackPointDao {
    @Insert
    long insert(TrackPoint point);

    @Query("SELECT * FROM track_points WHERE trackId = :trackId ORDER BY id")
    List<TrackPoint> getByTrack(int trackId);

    @Query("DELETE FROM track_points WHERE trackId = :trackId")
    void deleteByTrack(int trackId);
}
