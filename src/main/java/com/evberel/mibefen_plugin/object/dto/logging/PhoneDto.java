/*
 * Identifies the phone sent with log entries. Every field is set once in the constructor.
 */
package com.evberel.mibefen_plugin.object.dto.logging;

import com.evberel.mibefen_plugin.enums.OsType;

/**
 * The phone a log entry comes from.
 */
public class PhoneDto {
    private final OsType osType;
    private final String deviceId;
    private final String name;
    private final String manufacturer;
    private final String model;
    private final String marketingName;

    public PhoneDto(OsType osType, String deviceId, String name, String manufacturer, String model, String marketingName) {
        this.osType = osType;
        this.deviceId = deviceId;
        this.name = name;
        this.manufacturer = manufacturer;
        this.model = model;
        this.marketingName = marketingName;
    }

    /**
     * Leaves manufacturer and model out of the text. A null marketing name prints as "(null)".
     */
    @Override
    public String toString() {
        return "#PhoneDto: " + osType + " " + deviceId + " " + name + " (" + marketingName + ")";
    }
}
