/*
 * Room entity of the gymkhanas table: a challengeId plus finished and uploaded flags, each flag
 * kept as an INTEGER column holding 0 or 1.
 */
package com.syrivan.core.app.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One run of a gymkhana challenge. */
@Entity(tableName = "gymkhanas")
public class Gymkhana {
    /**
     * Inserting with an id of 0 makes SQLite choose the key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * This is INTEGER NOT NULL here, while the tracks table stores its challengeId as nullable
     * TEXT.
     */
    private int challengeId;
    private boolean finished;
    private boolean uploaded;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
