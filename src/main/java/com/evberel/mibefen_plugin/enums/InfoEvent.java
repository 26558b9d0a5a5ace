/*
 * Eight log events of the mobile flow, each holding a fixed string that getFormattedString
 * returns, with getLogLevel giving its Loggable level.
 */
package com.evberel.mibefen_plugin.enums;

public enum InfoEvent implements Loggable {
    START_MOBILE_FLOW("StartMibeFen"),
    START_MOBILE_FLOW_SUCCEEDED("StartMibeFenSucceeded"),
    CONNECTION_READY_FOR_TICKET_TRANSMISSION("ConnectionReadyForTicketTransmission"),
    TICKET_PASSED("TicketPassed"),
    TICKET_VALID("TicketValid"),
    GATE_ACCESS_COMPLETED("GateAccessCompleted"),
    GATE_IN_USE("GateInUse"),
    STOP_MOBILE_FLOW("StopMibeFen");

    private final String formattedString;

    InfoEvent(String formattedString) {
        this.formattedString = formattedString;
    }

    @Override
    public final String getFormattedString() {
        return formattedString;
    }

    @Override
    public final LogLevel getLogLevel() {
        // GATE_IN_USE is the only constant logged as WARNING; the other seven all log as INFO.
        if (this == GATE_IN_USE) {
            return LogLevel.WARNING;
        } else {
            return LogLevel.INFO;
        }
    }
}
