package com.syrivan.core.app.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A GPS fix saved on a track. */
@Entity(tableName = "track_points")
public class TrackPoint {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * An int to match TrackEntity ids, which TrackHelper narrows with toInt from the long that
     * insert returns.
     */
    private int trackId;
    private int subTrackId;
    private double lat;
    private double lon;
    private double altitude;
    private float speed;
    private long milis;
    /**
     * Room stores this boolean as an integer column.
     */
    private boolean paused;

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

    public int getSubTrackId() {
        return subTrackId;
    }

    public void setSubTrackId(int subTrackId) {
        this.subTrackId = subTrackId;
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

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getMilis() {
        return milis;
    }

    public void setMilis(long milis) {
        this.milis = milis;
    }

    public boolean getPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
