/*
 * Logging snapshot of one gate built from a GateRecord: the constructor parses company and device
 * IDs from the record's gate and reader strings, copies type, creation time and description, and
 * leaves the eight boxed statistics null. Getters turn those nulls into 0 or false, so callers
 * never see null for them.
 */
package com.evberel.mibefen_plugin.object.dto.logging;

import com.evberel.mibefen_plugin.enums.GateType;

import app.gate.GateRecord;

public class GateDto {
    private int companyID;
    private int deviceID;
    private GateType gateType;
    private long timestamp;
    private String firmwareVersion;
    private Integer clusterID;
    private Boolean isGateway;
    private Boolean isConnected;
    private Boolean autoDiscovery;
    private Integer detectedReaders;
    private Integer connectedReaders;
    private Integer connectedPhones;
    private Integer averageRSSI;

    public GateDto(GateRecord gateRecord) {
        // Integer.parseInt throws NumberFormatException unless the string is a decimal integer, so
        // "12" gives 12 but null or "" aborts construction; the reader string below follows the
        // same rule.
        this.companyID = Integer.parseInt(gateRecord.getGate());
        this.deviceID = Integer.parseInt(gateRecord.getReader());
        this.gateType = gateRecord.getGateType();
        this.timestamp = gateRecord.getCreatedAt();
        // The firmware version is taken from the record's description field.
        this.firmwareVersion = gateRecord.description;

        // This class has no setters, so these eight values stay null for the object's whole life
        // and their getters always report 0 or false.
        this.clusterID = null;
        this.isGateway = null;
        this.isConnected = null;
        this.autoDiscovery = null;
        this.detectedReaders = null;
        this.connectedReaders = null;
        this.connectedPhones = null;
        this.averageRSSI = null;
    }

    /**
     * Returns 0 while the value is null, which it is after the constructor. The same applies to
     * the other primitive getters over boxed fields.
     */
    public int getAverageRSSI() {
        return averageRSSI != null ? averageRSSI : 0;
    }

    public int getClusterID() {
        return clusterID != null ? clusterID : 0;
    }

    public int getCompanyID() {
        return companyID;
    }

    public int getConnectedPhones() {
        return connectedPhones != null ? connectedPhones : 0;
    }

    public int getConnectedReaders() {
        return connectedReaders != null ? connectedReaders : 0;
    }

    public int getDetectedReaders() {
        return detectedReaders != null ? detectedReaders : 0;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public GateType getGateType() {
        return gateType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The Boolean getters return false while the value is null.
     */
    public boolean isAutoDiscovery() {
        return autoDiscovery != null && autoDiscovery;
    }

    public boolean isConnected() {
        return isConnected != null && isConnected;
    }

    public boolean isGateway() {
        return isGateway != null && isGateway;
    }

}
