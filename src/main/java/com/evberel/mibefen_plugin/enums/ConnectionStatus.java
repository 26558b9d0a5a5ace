package com.evberel.mibefen_plugin.enums;

/**
 * Final status of a gate connection, as logged in ConnectionDto.
 */
public enum ConnectionStatus {
    /**
     * The connection ended with neither a passage nor an error.
     */
    DISCONNECTED,
    DISCONNECTED_WITH_PASSAGE,
    DISCONNECTED_WITH_ERROR,
    FAILED_WITH_ERROR
}
