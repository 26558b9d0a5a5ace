/*
 * Room access to gymkhana runs. GymkhanaHelper inserts a run and later flags it finished. The
 * upload queue then reads the runs that are finished but not uploaded, and flags each one uploaded
 * once the server accepts it.
 */
package com.syrivan.core.app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.core.app.database.Gymkhana;


@Dao
public interface GymkhanaDao {
    @Insert
    long insert(Gymkhana gymkhana);

    @Query("UPDATE gymkhanas SET finished = 1 WHERE id = :id")
    void markAsFinished(long id);

    @Query("SELECT * FROM gymkhanas WHERE id = :id")
    Gymkhana getById(long id);

    // start: the upload queue's pending runs
    @Query("SELECT * FROM gymkhanas WHERE finished = 1 AND uploaded = 0")
    java.util.List<Gymkhana> getFinishedNotUploaded();

    @Query("UPDATE gymkhanas SET uploaded = 1 WHERE id = :id")
    void markAsUploaded(long id);

    /**
     * Deletes every run; milestones live in their own table and are emptied separately.
     */
    @Query("DELETE FROM gymkhanas")
    void empty();

    // gymkhana list: the challenge's latest run, null when it has none
    @Query("SELECT * FROM gymkhanas WHERE challengeId = :challengeId ORDER BY id DESC LIMIT 1")
    Gymkhana getLastByChallenge(int challengeId);
}
