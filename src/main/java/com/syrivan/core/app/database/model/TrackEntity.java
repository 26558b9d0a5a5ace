/*
 * Room entity for the "tracks" table, with one row per recorded track. Each row holds its
 * challenge id, track type, time, distance, speed and height statistics, counts of ascending and
 * descending drops, and two flags. The class has no logic of its own. Room reads and writes each
 * private field through the matching getter and setter, so a new column needs both. Each row gets
 * its id from Room on insert.
 */
package com.syrivan.core.app.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A GPS track recorded by the tracker, with its running statistics. */
@Entity(tableName = "tracks")
public class TrackEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Nullable, like every String field here; a null is stored as SQL NULL.
     */
    private String challengeId;
    private String trackType;
    private long timestamp;
    private long duration;
    /**
     * A float column, as meanSpeed is, unlike the double measures around them. A double value must
     * be narrowed before it is passed to setDistance or setMeanSpeed.
     */
    private float distance;
    private double positiveDistance;
    private double negativeDistance;
    private double maxSpeed;
    private float meanSpeed;
    private double lastHeight;
    private double maxHeight;
    private double minHeight;
    private double heightDiff;
    private double positiveHeightDiff;
    private double negativeHeightDiff;
    /**
     * Both drop counts are kept as text and start at "0", so a new track reads as zero drops
     * rather than null. A caller doing arithmetic must parse them, and the setters still accept
     * null or non-numeric text.
     */
    private String numberOfAscendingDrops = "0";
    private String numberOfDescendingDrops = "0";
    private double ascendInclineMean;
    private double descendInclineMean;
    /**
     * Both flags start false for a new object; Room stores a boolean as an integer column holding
     * 0 or 1.
     */
    private boolean finished;
    private boolean synchronised;

    /**
     * Returns 0 for an object not yet inserted. Room fills in the generated id only when the row
     * is read back, or a caller can set it through setId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getTrackType() {
        return trackType;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public double getPositiveDistance() {
        return positiveDistance;
    }

    public void setPositiveDistance(double positiveDistance) {
        this.positiveDistance = positiveDistance;
    }

    public double getNegativeDistance() {
        return negativeDistance;
    }

    public void setNegativeDistance(double negativeDistance) {
        this.negativeDistance = negativeDistance;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getMeanSpeed() {
        return meanSpeed;
    }

    public void setMeanSpeed(float meanSpeed) {
        this.meanSpeed = meanSpeed;
    }

    public double getLastHeight() {
        return lastHeight;
    }

    public void setLastHeight(double lastHeight) {
        this.lastHeight = lastHeight;
    }

    public double getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(double maxHeight) {
        this.maxHeight = maxHeight;
    }

    public double getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(double minHeight) {
        this.minHeight = minHeight;
    }

    public double getHeightDiff() {
        return heightDiff;
    }

    public void setHeightDiff(double heightDiff) {
        this.heightDiff = heightDiff;
    }

    public double getPositiveHeightDiff() {
        return positiveHeightDiff;
    }

    public void setPositiveHeightDiff(double positiveHeightDiff) {
        this.positiveHeightDiff = positiveHeightDiff;
    }

    public double getNegativeHeightDiff() {
        return negativeHeightDiff;
    }

    public void setNegativeHeightDiff(double negativeHeightDiff) {
        this.negativeHeightDiff = negativeHeightDiff;
    }

    public String getNumberOfAscendingDrops() {
        return numberOfAscendingDrops;
    }

    public void setNumberOfAscendingDrops(String numberOfAscendingDrops) {
        this.numberOfAscendingDrops = numberOfAscendingDrops;
    }

    public String getNumberOfDescendingDrops() {
        return numberOfDescendingDrops;
    }

    public void setNumberOfDescendingDrops(String numberOfDescendingDrops) {
        this.numberOfDescendingDrops = numberOfDescendingDrops;
    }

    public double getAscendInclineMean() {
        return ascendInclineMean;
    }

    public void setAscendInclineMean(double ascendInclineMean) {
        this.ascendInclineMean = ascendInclineMean;
    }

    public double getDescendInclineMean() {
        return descendInclineMean;
    }

    public void setDescendInclineMean(double descendInclineMean) {
        this.descendInclineMean = descendInclineMean;
    }

    /**
     * Named with get rather than is. Room accepts either prefix for a boolean, so the column is
     * still named finished.
     */
    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean getSynchronised() {
        return synchronised;
    }

    public void setSynchronised(boolean synchronised) {
        this.synchronised = synchronised;
    }
}
