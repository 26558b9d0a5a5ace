package com.evberel.mibefen_plugin.enums;

/**
 * Log levels, most severe first: a level is logged when its ordinal is at or below the configured
 * one.
 */
public enum LogLevel {
    /**
     * Order matters: ordinals rank severity, so a new level must go in its severity position, not
     * at the end.
     */
    ERROR,
    WARNING,
    INFO,
    DEBUG
}
