/*
 * Named timeouts, each holding its length in milliseconds in a package-private field, from 500 for
 * GATE_IN_USE_TIMEOUT up to 12500.
 */
package com.evberel.mibefen_plugin.enums;

public enum TimeoutType {
    TICKET_SEND_TIMEOUT(2500),
    NO_GATT_TIMEOUT(1000),
    WIFI_STATE_ENABLING_TIMEOUT(12500),
    WIFI_STATE_DISABLING_TIMEOUT(7500),
    GATT_BEACON_EXPIRED(10000),
    GATE_IN_USE_TIMEOUT(500),
    PASSAGE_COMPLETED_TIMEOUT(2000);

    long msTimeout;

    TimeoutType(long msTimeout) {
        this.msTimeout = msTimeout;
    }
}
