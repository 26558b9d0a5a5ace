package com.syrivan.core.app.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A gymkhana checkpoint (fita) reached during a run. */
@Entity(tableName = "milestones")
public class Milestone {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Holds the id that GymkhanaDao.insert returned for the run this checkpoint belongs to.
     */
    private long gymkhanaId;
    private int fitaId;
    private long timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGymkhanaId() {
        return gymkhanaId;
    }

    public void setGymkhanaId(long gymkhanaId) {
        this.gymkhanaId = gymkhanaId;
    }

    public int getFitaId() {
        return fitaId;
    }

    public void setFitaId(int fitaId) {
        this.fitaId = fitaId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
