package com.evberel.corealgorithm.model;

/**
 * One beacon reading: its signal strength and when it was seen.
 */
public class BeaconValue {
    /**
     * Boxed, so it may be null; unboxing a null getRssi result throws NullPointerException.
     */
    private final Integer rssi;
    private final long utcMillisTimestamp;

    public BeaconValue(Integer rssi, long utcMillisTimestamp) {
        this.rssi = rssi;
        this.utcMillisTimestamp = utcMillisTimestamp;
    }

    public Integer getRssi() {
        return rssi;
    }

    public long getUtcMillisTimestamp() {
        return utcMillisTimestamp;
    }
}
