/*
 * Describes one log event for upload. The nine-argument constructor fills the common fields and
 * leaves the gate fields null. The fifteen-argument constructor chains to it, then sets the gate,
 * reader, gate type, session, offline and verbose fields. Only the level and message have getters.
 */
package com.evberel.mibefen_plugin.object.dto.logging;

import com.evberel.mibefen_plugin.enums.GateType;
import com.evberel.mibefen_plugin.enums.LogLevel;

/**
 * What happened, when and where: app, plugin and OS versions, locale, level, message and battery,
 * plus the gate, reader and session for gate events (null otherwise).
 */
public class EventDto {
    private final String appId;
    private final String appVersion;
    private final String pluginVersion;
    private final String osVersion;
    private final String locale;
    private final LogLevel logLevel;
    private final String message;
    private final Integer batteryLevel;
    private final long timestamp;
    /**
     * These six fields stay null unless the gate-event constructor ran.
     */
    private Integer gate;
    private Long reader;
    private GateType gateType;
    private String sessionUuid;
    private Boolean offline;
    private Boolean verbose;

    public EventDto(String appId, String appVersion, String pluginVersion, String osVersion, String locale, LogLevel logLevel, String message, Integer batteryLevel, long timestamp) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.pluginVersion = pluginVersion;
        this.osVersion = osVersion;
        this.locale = locale;
        this.logLevel = logLevel;
        this.message = message;
        this.batteryLevel = batteryLevel;
        this.timestamp = timestamp;
    }

    /**
     * reader, offline and verbose are primitives here, so a gate event always carries them, boxed
     * into their fields.
     */
    public EventDto(String appId, String appVersion, String pluginVersion, String osVersion, String locale, LogLevel logLevel, String message, Integer batteryLevel, long timestamp,
                    Integer gate, long reader, GateType gateType, String sessionUuid, boolean offline, boolean verbose) {
        // Must come first so the common fields are final-assigned before the gate fields are
        // added.
        this(appId, appVersion, pluginVersion, osVersion, locale, logLevel, message, batteryLevel, timestamp);
        this.gate = gate;
        this.reader = reader;
        this.gateType = gateType;
        this.sessionUuid = sessionUuid;
        this.offline = offline;
        this.verbose = verbose;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Shows only the level and message, so app, battery and gate details never appear in this
     * text.
     */
    @Override
    public String toString() {
        return "#EventDto: " + logLevel + " " + message;
    }
}
