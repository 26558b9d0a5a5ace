/*
 * Room access to milestones; GymkhanaHelper reads one run's rows to build the JSON it uploads.
 */
package com.syrivan.core.app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.core.app.database.Milestone;

import java.util.List;

@Dao
public interface MilestoneDao {
    @Insert
    long insert(Milestone milestone);

    /**
     * Ordering by timestamp rather than id keeps the uploaded list chronological.
     */
    @Query("SELECT * FROM milestones WHERE gymkhanaId = :gymkhanaId ORDER BY timestamp")
    List<Milestone> getByGymkhana(long gymkhanaId);

    @Query("DELETE FROM milestones")
    void empty();
}
