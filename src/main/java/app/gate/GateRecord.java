/*
 * Holds one gate's identity: a gate id and a reader id fixed at construction, plus a mutable
 * label, description, type and info, and a creation time in epoch milliseconds. Construction
 * initializes the shared singletons and keeps references to the ticket validator and the
 * activation manager.
 */
package app.gate;

import app.ble.connection.ActivationManager;
import app.ble.connection.SingletonHolder;
import app.ble.connection.TicketValidator;
import app.service.ActivationManagerApi;

import com.evberel.mibefen_plugin.enums.GateType;

import java.io.Serializable;

public class GateRecord implements Serializable {
    public final String gate;
    public final String reader;
    public String label;
    public String description;
    public final TicketValidator ticketValidator;
    public final ActivationManagerApi activationManager;
    public GateType gateType;
    public String info;
    public Long createdAt;

    public GateRecord(GateType gateType, String gate, String reader) {
        // Runs before the two getInstance lookups that follow.
        SingletonHolder.init();

        this.ticketValidator = TicketValidator.getInstance();
        this.activationManager = ActivationManager.getInstance();

        this.gate = gate;
        this.reader = reader;
        this.gateType = gateType;
        this.createdAt = System.currentTimeMillis();
    }

    public String getGate() {
        return this.gate;
    }

    public String getReader() {
        return this.reader;
    }

    public final String getInfo() {
        return this.info;
    }

    /**
     * Base records have no algorithm results and return an empty string; RssiGateRecord overrides
     * this.
     */
    public String getLastTrueResults() {
        return "";
    }

    public final GateType getGateType() {
        return this.gateType;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    // the names the gate state machine reads; the gate id is the company's, the reader
    // id the device's (as GateDto and ActivationManager.getGate read them)
    public final String getCompanyId() {
        return this.gate;
    }

    public final String getDeviceId() {
        return this.reader;
    }

    /**
     * Returns label, which the constructor never sets, so it is null until something assigns it.
     */
    public final String getName() {
        return this.label;
    }
}
