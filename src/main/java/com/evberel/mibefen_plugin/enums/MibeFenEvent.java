/*
 * Five gate and ticket events, each with a public fixed string; GATE_ACCESS_TRIGGERED, deprecated,
 * is the only one whose string InfoEvent lacks.
 */
package com.evberel.mibefen_plugin.enums;

public enum MibeFenEvent {
    TICKET_PASSED("TicketPassed"),
    @Deprecated
    GATE_ACCESS_TRIGGERED("GateAccessTriggered"),
    GATE_IN_USE("GateInUse"),
    GATE_ACCESS_COMPLETED("GateAccessCompleted"),
    TICKET_VALID("TicketValid");

    public final String formattedString;

    MibeFenEvent(String formattedString) {
        this.formattedString = formattedString;
    }
}
