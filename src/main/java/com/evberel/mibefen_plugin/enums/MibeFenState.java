package com.evberel.mibefen_plugin.enums;

/**
 * States of a MibeFen session reported to the host app.
 */
public enum MibeFenState {
    OFF,
    PREPARING,
    RUNNING,
    /**
     * Still a running state; a check for a running session must accept it as well as RUNNING.
     */
    RUNNING_WITH_ISSUES
}
