/*
 * Each constant pairs a fixed log text with a fixed level, both read through Loggable. Every
 * constant here is ERROR or WARNING. Because a level is logged when its ordinal is at or below the
 * configured one, any configured level from WARNING to DEBUG logs them all. Only a configured
 * ERROR drops the warnings, for example BLUETOOTH_NOT_ACTIVE.
 */
package com.evberel.mibefen_plugin.enums;

/**
 * Errors reported to the host app. The formatted name is the text written to the log. Conditions
 * the user can put right on the phone (settings, permissions, battery) and ones that do not stop
 * the flow are logged as warnings, the others as errors.
 */
public enum MibeFenError implements Loggable {
    INVALID_MIBEFEN_TOKEN("InvalidMibeFenToken", LogLevel.ERROR),
    UNSUPPORTED_DEVICE("UnsupportedDevice", LogLevel.ERROR),
    UNKNOWN_DEVICE("UnknownDevice", LogLevel.WARNING),
    INSUFFICIENT_BATTERY("InsufficientBattery", LogLevel.WARNING),
    BLUETOOTH_NOT_ACTIVE("BluetoothNotActive", LogLevel.WARNING),
    BLE_NOT_AVAILABLE("BleNotAvailable", LogLevel.ERROR),
    PLUGIN_OUTDATED("PluginOutdated", LogLevel.ERROR),
    PLUGIN_OUTDATED_SOON("PluginOutdatedSoon", LogLevel.WARNING),
    LOCATION_SERVICES_DISABLED("LocationServicesDisabled", LogLevel.WARNING),
    LOCATION_PERMISSION_MISSING("LocationPermissionMissing", LogLevel.WARNING),
    BATTERY_OPTIMIZATION_ACTIVE("BatteryOptimizationActive", LogLevel.WARNING),
    BLUETOOTH_PERMISSION_MISSING("BluetoothPermissionMissing", LogLevel.WARNING),
    DEVICE_OFFLINE("DeviceOffline", LogLevel.WARNING),
    TICKET_PARSING_ERROR("TicketParsingError", LogLevel.ERROR),
    TICKET_DOWNLOAD_LIMIT_EXCEEDED("TicketDownloadLimitExceeded", LogLevel.ERROR),
    INVALID_TICKET_URL("InvalidTicketUrl", LogLevel.ERROR),
    TICKET_NOT_VALID_FOR_COMPANY("TicketNotValidForCompany", LogLevel.WARNING),
    PASSAGE_TIMEOUT("PassageTimeout", LogLevel.WARNING),
    TICKET_TRANSMISSION_ERROR("TicketTransmissionError", LogLevel.ERROR),
    TICKET_INVALID("TicketInvalid", LogLevel.WARNING),
    RFID_DETECTED("RfidDetected", LogLevel.WARNING),
    GENERAL_ERROR("GeneralError", LogLevel.ERROR),
    /**
     * The ticket check results are all warnings, and each text starts with "TicketCheckError".
     */
    TICKET_CHECK_ERROR_AREA_FULL("TicketCheckErrorAreaFull", LogLevel.WARNING),
    TICKET_CHECK_ERROR_WRONG_LOCATION("TicketCheckErrorWrongLocation", LogLevel.WARNING),
    TICKET_CHECK_ERROR_WRONG_TIME("TicketCheckErrorWrongTime", LogLevel.WARNING),
    TICKET_CHECK_ERROR_BLOCKED("TicketCheckErrorBlocked", LogLevel.WARNING),
    TICKET_CHECK_ERROR_DOUBLE_USAGE("TicketCheckErrorDoubleUsage", LogLevel.WARNING),
    TICKET_CHECK_ERROR_EXPIRED("TicketCheckErrorExpired", LogLevel.WARNING),
    TICKET_CHECK_ERROR_TOO_LESS_REMAINING_VALUE("TicketCheckErrorTooLessRemainingValue", LogLevel.WARNING),
    TICKET_CHECK_ERROR_TICKET_UNKNOWN("TicketCheckErrorTicketUnknown", LogLevel.WARNING),
    TICKET_CHECK_ERROR_TICKET_INVALID_HERE_NOW("TicketCheckErrorTicketInvalidHereNow", LogLevel.WARNING);

    /**
     * Written out per constant rather than taken from name(), so renaming a constant leaves its
     * logged text unchanged.
     */
    private final String formattedString;
    /**
     * Compared by ordinal against the configured level. For example, WARNING (ordinal 1) passes a
     * configured INFO (ordinal 2).
     */
    private final LogLevel logLevel;

    /**
     * Runs once per constant when the enum loads, so both values are fixed for the life of the
     * process.
     */
    MibeFenError(String formattedString, LogLevel logLevel) {
        this.formattedString = formattedString;
        this.logLevel = logLevel;
    }

    /**
     * Final, and no constant has a body, so every constant reports exactly the text it was
     * declared with.
     */
    @Override
    public final String getFormattedString() {
        return formattedString;
    }

    /**
     * Final for the same reason, so a constant cannot change its level.
     */
    @Override
    public final LogLevel getLogLevel() {
        return logLevel;
    }
}
