package com.evberel.mibefen_plugin.enums;

/**
 * Something DataLogger can log: the text written to the log and the level it is logged at.
 */
public interface Loggable {
    String getFormattedString();

    /**
     * Compared by ordinal with the configured level to decide whether the entry is logged.
     */
    LogLevel getLogLevel();
}
