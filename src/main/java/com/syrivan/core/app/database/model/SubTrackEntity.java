/*
 * Room entity for one row of sub_tracks, a stretch of a track linked to it by trackId.
 */
package com.syrivan.core.app.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stretch of a track, uphill (ascend 1) or downhill (ascend 0). */
@Entity(tableName = "sub_tracks")
public class SubTrackEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int trackId;
    private int ascend;
    /**
     * TrackHelper.insertSubTrack sets this from System.currentTimeMillis() when it opens the
     * stretch.
     */
    private long timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public int getAscend() {
        return ascend;
    }

    public void setAscend(int ascend) {
        this.ascend = ascend;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
