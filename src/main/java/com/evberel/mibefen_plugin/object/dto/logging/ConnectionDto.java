/*
 * Mutable holder of one connection's data for logging: timestamps of each step from scan to
 * passage, acknowledgement figures, gate identity, a status and a list of reader evaluations.
 * Plain setters fill it field by field, in any order, and the getters hand the values back
 * unchanged. Every field but the list and the status starts null, so a getter returns null until
 * its setter has run; the status starts as DISCONNECTED and the list starts empty.
 */
package com.evberel.mibefen_plugin.object.dto.logging;

import com.evberel.mibefen_plugin.enums.ConnectionStatus;
import com.evberel.mibefen_plugin.enums.GateType;

import java.util.ArrayList;
import java.util.List;

public class ConnectionDto {

    /**
     * Boxed types let each field hold null, which its getter returns while the value is unset.
     */
    private Integer antennaId;
    private Long scanTimestamp;
    private Long connectedTimestamp;
    private Long connectionEstablishedTimestamp;
    private Long gateAccessTriggeredTimestamp;
    private Long passageCompletedTimestamp;
    /**
     * Unlike the Long timestamps, responseTime is an Integer, so it holds values only up to
     * Integer.MAX_VALUE.
     */
    private Integer responseTime;
    private Long ackTimestamp;
    private Long ackDuration;
    private Integer ackResendCounter;
    private Long ticketTransmissionTimestamp;
    private Long ticketValidationResponseTimestamp;
    private Integer failedConnectionAttempts;
    private Integer gateDeviceId;
    private Integer gateCompanyId;
    private GateType gateType;

    @Deprecated
    private Integer connectingDuration;
    @Deprecated
    private Integer connectionEstablishmentDuration;
    @Deprecated
    private Integer discoveringDuration;
    @Deprecated
    private Integer establishedToTriggeredDuration;
    @Deprecated
    private Integer passageDuration;

    /**
     * Starts as an empty ArrayList so addReaderEvaluationResult can append without a prior
     * setReaderEvaluations call.
     */
    private List<ReaderEvaluation> readerEvaluations = new ArrayList<>();

    /**
     * Starts as DISCONNECTED, so getStatus never returns null unless setStatus(null) is called.
     */
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;

    /**
     * Appends to the current list, keeping order and duplicates; after setReaderEvaluations(null)
     * this throws NullPointerException, and on an unmodifiable list set by a caller it throws
     * UnsupportedOperationException.
     */
    public void addReaderEvaluationResult(ReaderEvaluation readerEvaluation) {
        this.readerEvaluations.add(readerEvaluation);
    }

    public Long getAckDuration() {
        return ackDuration;
    }

    public Integer getAckResendCounter() {
        return ackResendCounter;
    }

    public Long getAckTimestamp() {
        return ackTimestamp;
    }

    public Integer getAntennaId() {
        return antennaId;
    }

    public Long getConnectedTimestamp() {
        return connectedTimestamp;
    }

    public Integer getConnectingDuration() {
        return connectingDuration;
    }

    public Long getConnectionEstablishedTimestamp() {
        return connectionEstablishedTimestamp;
    }

    public Integer getConnectionEstablishmentDuration() {
        return connectionEstablishmentDuration;
    }

    public Integer getDiscoveringDuration() {
        return discoveringDuration;
    }

    public Long getGateAccessTriggeredTimestamp() {
        return gateAccessTriggeredTimestamp;
    }

    public Integer getGateCompanyId() {
        return gateCompanyId;
    }

    public Integer getGateDeviceId() {
        return gateDeviceId;
    }

    public GateType getGateType() {
        return gateType;
    }

    public Long getPassageCompletedTimestamp() {
        return passageCompletedTimestamp;
    }

    public Integer getPassageDuration() {
        return passageDuration;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<ReaderEvaluation> getReaderEvaluations() {
        return readerEvaluations;
    }

    public Integer getResponseTime() {
        return responseTime;
    }

    public Long getScanTimestamp() {
        return scanTimestamp;
    }

    public ConnectionStatus getStatus() {
        return status;
    }

    public Long getTicketTransmissionTimestamp() {
        return ticketTransmissionTimestamp;
    }

    public Long getTicketValidationResponseTimestamp() {
        return ticketValidationResponseTimestamp;
    }

    /**
     * Takes a primitive long and boxes it, so once called the field is never null; the getter
     * still returns Long.
     */
    public void setAckDuration(long duration) {
        this.ackDuration = duration;
    }

    /**
     * As with setAckDuration, the int is boxed into the Integer field.
     */
    public void setAckResendCounter(int counter) {
        this.ackResendCounter = counter;
    }

    public void setAckTimestamp(Long ackTimestamp) {
        this.ackTimestamp = ackTimestamp;
    }

    public void setAntennaId(Integer antennaId) {
        this.antennaId = antennaId;
    }

    public void setConnectedTimestamp(Long connectedTimestamp) {
        this.connectedTimestamp = connectedTimestamp;
    }

    public void setConnectingDuration(Integer connectingDuration) {
        this.connectingDuration = connectingDuration;
    }

    public void setConnectionEstablishedTimestamp(Long connectionEstablishedTimestamp) {
        this.connectionEstablishedTimestamp = connectionEstablishedTimestamp;
    }

    public void setConnectionEstablishmentDuration(Integer connectionEstablishmentDuration) {
        this.connectionEstablishmentDuration = connectionEstablishmentDuration;
    }

    public void setDiscoveringDuration(Integer discoveringDuration) {
        this.discoveringDuration = discoveringDuration;
    }

    public void setEstablishedToTriggeredDuration(Integer establishedToTriggeredDuration) {
        this.establishedToTriggeredDuration = establishedToTriggeredDuration;
    }

    public void setFailedConnectionAttempts(Integer failedConnectionAttempts) {
        this.failedConnectionAttempts = failedConnectionAttempts;
    }

    /**
     * The gateTransmissionTimestamp parameter lands in gateAccessTriggeredTimestamp and is read
     * back by getGateAccessTriggeredTimestamp.
     */
    public void setGateAccessTriggeredTimestamp(Long gateTransmissionTimestamp) {
        this.gateAccessTriggeredTimestamp = gateTransmissionTimestamp;
    }

    public void setGateCompanyId(Integer gateCompanyId) {
        this.gateCompanyId = gateCompanyId;
    }

    public void setGateDeviceId(Integer gateDeviceId) {
        this.gateDeviceId = gateDeviceId;
    }

    public void setGateType(GateType gateType) {
        this.gateType = gateType;
    }

    public void setPassageCompletedTimestamp(Long passageCompletedTimestamp) {
        this.passageCompletedTimestamp = passageCompletedTimestamp;
    }

    public void setPassageDuration(Integer passageDuration) {
        this.passageDuration = passageDuration;
    }

    /**
     * Stores the given list without copying, so the caller and this object share it, and later
     * addReaderEvaluationResult calls change the caller's list too.
     */
    public void setReaderEvaluations(List<ReaderEvaluation> readerEvaluations) {
        this.readerEvaluations = readerEvaluations;
    }

    public void setResponseTime(Integer responseTime) {
        this.responseTime = responseTime;
    }

    public void setScanTimestamp(Long scanTimestamp) {
        this.scanTimestamp = scanTimestamp;
    }

    /**
     * Overwrites the status with no check of the previous one, so any transition, including back
     * to DISCONNECTED, is accepted.
     */
    public void setStatus(ConnectionStatus status) {
        this.status = status;
    }

    public void setTicketTransmissionTimestamp(Long ticketTransmissionTimestamp) {
        this.ticketTransmissionTimestamp = ticketTransmissionTimestamp;
    }

    public void setTicketValidationResponseTimestamp(Long ticketValidationResponseTimestamp) {
        this.ticketValidationResponseTimestamp = ticketValidationResponseTimestamp;
    }

}
