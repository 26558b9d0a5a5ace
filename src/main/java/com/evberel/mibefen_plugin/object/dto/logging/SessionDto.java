/*
 * Snapshot of the session's settings for log entries, with one field per constructor argument and
 * no getters. The fields share names and types with categoryId and the algorithm and connection
 * parameters of InitParameterDto.
 */
package com.evberel.mibefen_plugin.object.dto.logging;

/**
 * The session a log entry belongs to, with the algorithm and connection parameters in use.
 */
public class SessionDto {
    private final String uuid;
    private final Integer categoryId;
    /**
     * A primitive, so it holds a number even when the boxed thresholds beside it are null.
     */
    private final long algorithmParameterId;
    private final Integer evaluationThreshold;
    private final Integer threshold;
    private final Integer disconnectThreshold;
    private final String firmwareVersion;
    private final Integer connectRssi;
    private final Integer disconnectRssi;
    private final Integer reconnectionTimeout;

    public SessionDto(String uuid, Integer categoryId, long algorithmParameterId, Integer evaluationThreshold, Integer threshold, Integer disconnectThreshold, String firmwareVersion, Integer connectRssi, Integer disconnectRssi, Integer reconnectionTimeout) {
        this.uuid = uuid;
        this.categoryId = categoryId;
        this.algorithmParameterId = algorithmParameterId;
        this.evaluationThreshold = evaluationThreshold;
        this.threshold = threshold;
        this.disconnectThreshold = disconnectThreshold;
        this.firmwareVersion = firmwareVersion;
        this.connectRssi = connectRssi;
        this.disconnectRssi = disconnectRssi;
        this.reconnectionTimeout = reconnectionTimeout;
    }

    /**
     * Prints only the session id and firmware version. The thresholds and RSSI limits are left
     * out.
     */
    @Override
    public String toString() {
        return "#SessionDto: " + uuid + " " + firmwareVersion;
    }
}
