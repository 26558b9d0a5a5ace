package app.ble.connection;

import com.evberel.mibefen_plugin.enums.GateType;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import app.gate.GateRecord;
import app.gate.RssiGateRecord;
import ble.beacon.ManufacturerFilter;
import gatt.GateId;

public final class TicketRegistry {
    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("GateResolveServiceImpl");
    public final ConcurrentHashMap<GateId, RssiGateRecord> gates = new ConcurrentHashMap<>();

    public List<GateRecord> getActiveGates() {
        // only return gates that had a signal in the last 20s
        final var threshold = System.currentTimeMillis() - 20000L;
        // The comparison is strict: a gate last seen exactly 20000 ms ago is left out.
        return gates.values().stream().filter(g -> g.timestampMillis > threshold).collect(Collectors.toList());
    }

    /**
     * Keeps the gate records and only empties their signal queues, unlike clear.
     */
    public void releaseGates() {
        // reset the recorded signal strength of all gates
        gates.values().forEach(RssiGateRecord::clearQueues);
    }

    /**
     * Drops every gate, so the next readings start new records.
     */
    public void clear() {
        gates.clear();
    }

    public GateRecord resolveGate(GateType gateType, String companyID, String gateID) {
        final var id = new GateId(companyID, gateID);
        // With a null gateType nothing is stored and null is returned for an unknown gate; an
        // existing record is returned whatever gateType is passed.
        return this.gates.computeIfAbsent(id, (gateId) -> gateType != null ? new RssiGateRecord(gateType, gateID, companyID) : null);
    }

    /* Instance */
    public static TicketRegistry instance;

    public static TicketRegistry getInstance() {
        if (instance == null) {
            instance = new TicketRegistry();
        }
        return instance;
    }
}
