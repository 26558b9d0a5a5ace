/*
 * Room entity stored in the geo_photos table. It holds one photo file path with a latitude and
 * longitude and is tied to a track by trackId. Room reads and writes each field through its getter
 * and setter pair.
 */
package com.syrivan.core.app.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A photo taken during a track, with its position. */
@Entity(tableName = "geo_photos")
public class GeoPhoto {
    /**
     * With autoGenerate, inserting with an id of 0 lets SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int trackId;
    /**
     * path is the only column here that may be NULL, because the primitive fields map to NOT NULL
     * columns.
     */
    private String path;
    private double lat;
    private double lon;
    /**
     * Stored as an INTEGER column holding 0 or 1.
     */
    private boolean synchronised;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean getSynchronised() {
        return synchronised;
    }

    public void setSynchronised(boolean synchronised) {
        this.synchronised = synchronised;
    }
}
