package com.syrivan.skitudelibrary.tracktypes;

import android.content.Context;
import android.location.Location;

import com.syrivan.core.app.database.LocalDatabase;
import com.syrivan.core.app.database.TrackPoint;

/**
 * A GPS fix of the tracker, saved as a TrackPoint of a track and subtrack.
 */
public class Point extends Location {
    /** Fixes less precise than this (metres), or with no accuracy, are uncertain. */
    private static final float MAX_CERTAIN_ACCURACY = 50;

    /** The last point saved, on any track; null until one is saved. */
    private static Point previousPoint;

    public Point(Location location) {
        super(location);
    }

    /**
     * A fix with no accuracy counts as uncertain, as does one whose accuracy radius is over 50 m.
     * Exactly 50 m still counts as certain.
     */
    public boolean isUncertain() {
        return !hasAccuracy() || getAccuracy() > MAX_CERTAIN_ACCURACY;
    }

    /**
     * Stores the point with its time [milis] and [speed]; [paused] marks the point saved when the
     * track was paused. Call off the main thread.
     */
    public void save(Context context, int trackId, int subTrackId, long milis, float speed, boolean paused) {
        TrackPoint trackPoint = new TrackPoint();
        trackPoint.setTrackId(trackId);
        trackPoint.setSubTrackId(subTrackId);
        trackPoint.setLat(getLatitude());
        trackPoint.setLon(getLongitude());
        trackPoint.setAltitude(getAltitude());
        trackPoint.setSpeed(speed);
        trackPoint.setMilis(milis);
        trackPoint.setPaused(paused);
        LocalDatabase.Companion.get(context).trackPointDao().insert(trackPoint);
        // This is set only after the insert returns, so getPreviousPoint gives the last stored
        // point. It is shared across all tracks and subtracks.
        previousPoint = this;
    }

    public static Point getPreviousPoint() {
        return previousPoint;
    }
}
