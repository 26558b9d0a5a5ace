package com.evberel.mibefen_plugin.object.dto.logging;

import app.gate.GateRecord;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Log entry bundling phone, event and optional session, ticket, connection and gate data. The
 * constructors set only the parts they take, so the rest stay null.
 */
public class LogDto {

    private PhoneDto phone;
    private TicketDto ticket;
    private EventDto event;
    private SessionDto session;
    private ConnectionDto connection;
    private List<GateDto> gates;

    public LogDto(
            EventDto event,
            PhoneDto phone,
            SessionDto session,
            ConnectionDto connection,
            TicketDto ticket) {
        this.event = event;
        this.phone = phone;
        this.session = session;
        this.connection = connection;
        this.ticket = ticket;
    }

    public LogDto(PhoneDto phone, EventDto event) {
        this.event = event;
        this.phone = phone;
    }

    public LogDto(PhoneDto phone, SessionDto session) {
        this.phone = phone;
        // Assigns the field to itself, so the ticket stays null here.
        this.ticket = ticket;
        this.session = session;
    }

    public LogDto(PhoneDto phone, SessionDto session, EventDto event) {
        this.phone = phone;
        this.event = event;
        this.session = session;
    }

    public LogDto(PhoneDto phone, SessionDto session, EventDto event, List<GateRecord> gateRecords) {
        this.phone = phone;
        this.event = event;
        this.session = session;
        // The gateRecords list must not be null. Each record becomes a GateDto, so any record with
        // non-numeric ids makes the whole constructor throw.
        this.gates = gateRecords.stream().map(GateDto::new).collect(Collectors.toList());
    }

    public LogDto(PhoneDto phone, TicketDto ticket) {
        this.phone = phone;
        this.ticket = ticket;
    }

    public LogDto(PhoneDto phone, TicketDto ticket, EventDto event) {
        this.phone = phone;
        this.ticket = ticket;
        this.event = event;
    }

    public LogDto(PhoneDto phone, TicketDto ticket, SessionDto session) {
        this.phone = phone;
        this.ticket = ticket;
        this.session = session;
    }

    public LogDto(PhoneDto phone, TicketDto ticket, SessionDto session, EventDto event) {
        this.phone = phone;
        this.session = session;
        this.ticket = ticket;
        this.event = event;
    }

    public LogDto() {
    }

    /**
     * Connection associated with the Log.
     *
     * @return - an object containing the connection information, may be null
     */
    public ConnectionDto getConnection() {
        return connection;
    }

    /**
     * Event that occurred.
     *
     * @return - an object containing the event
     */
    public EventDto getEvent() {
        return event;
    }

    /**
     * Session information.
     *
     * @return - an object containing information associated with the current Session, may be null
     */
    public SessionDto getPassageDto() {
        return session;
    }

    /**
     * Phone information
     *
     * @return - an object containing information associated with phone
     */
    public PhoneDto getPhone() {
        return phone;
    }

    /**
     * Ticket information
     *
     * @return - an object containing information associated with the current Ticket, may be null
     */
    public TicketDto getTicket() {
        return ticket;
    }

    /**
     * Sets the Event.
     *
     * @param event - an object containing the event that occurred
     */
    public void setEvent(EventDto event) {
        this.event = event;
    }

    /**
     * Sets the Session information.
     *
     * @param session - an object containing the information associated with current Session
     */
    public void setPassageDto(SessionDto session) {
        this.session = session;
    }

    /**
     * Sets the Phone information
     *
     * @param phone - an object containing the information associated with the Phone
     */
    public void setPhone(PhoneDto phone) {
        this.phone = phone;
    }

    /**
     * Sets the Ticket information
     *
     * @param ticket - an object containing the information associated with the Ticket
     */
    public void setTicket(TicketDto ticket) {
        this.ticket = ticket;
    }

    @Override
    public String toString() {
        StringBuilder builder;
        // The full form is used only when ticket and session are both present; otherwise just
        // phone and event are printed. Phone must be non-null in both branches, or a
        // NullPointerException follows. The no-argument constructor and the phone-and-session
        // constructor leave event null.
        if (ticket != null && session != null) {
            builder = new StringBuilder("\n" + "#LogDto:\n ")
                    .append(phone.toString()).append("\n")
                    .append(ticket.toString()).append("\n")
                    .append(session.toString()).append("\n")
                    .append(event);
        } else {
            builder = new StringBuilder("\n" + "#LogDto:\n ")
                    .append(phone.toString()).append("\n")
                    .append(event);
        }
        return builder.toString();
    }

}
