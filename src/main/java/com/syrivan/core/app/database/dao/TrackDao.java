/*
 * Room access to tracks, used by TrackHelper to create, resume, finish and delete recordings.
 */
package com.syrivan.core.app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syrivan.core.app.database.model.TrackEntity;


@Dao
public interface TrackDao {
    @Insert
    long insert(TrackEntity track);

    @Update
    void update(TrackEntity track);

    @Query("SELECT * FROM tracks WHERE id = :id")
    TrackEntity getById(int id);

    /**
     * Sorting by descending id picks the most recently created track with synchronised 0; returns
     * null when there is none.
     */
    @Query("SELECT * FROM tracks WHERE synchronised = 0 ORDER BY id DESC LIMIT 1")
    TrackEntity getLastUnsynchronised();

    /**
     * The same newest-first pick, filtered on finished; TrackHelper passes true.
     */
    @Query("SELECT * FROM tracks WHERE finished = :finished ORDER BY id DESC LIMIT 1")
    TrackEntity getLastFinished(boolean finished);

    @Query("DELETE FROM tracks WHERE id = :id")
    void delete(int id);
}
