/*
 * Room access to sub_tracks, the uphill and downhill stretches of a track. TrackHelper opens,
 * reads and updates them, and removes all of a track's stretches when it deletes the track.
 */
package com.syrivan.core.app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syrivan.core.app.database.model.SubTrackEntity;

import java.util.List;

@Dao
public interface SubTrackDao {
    @Insert
    long insert(SubTrackEntity subTrack);

    @Update
    void update(SubTrackEntity subTrack);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM sub_tracks WHERE id = :id")
    SubTrackEntity getById(int id);

    @Query("SELECT * FROM sub_tracks WHERE trackId = :trackId ORDER BY id")
    List<SubTrackEntity> getByTrack(int trackId);

    @Query("DELETE FROM sub_tracks WHERE trackId = :trackId")
    void deleteByTrack(int trackId);
}
