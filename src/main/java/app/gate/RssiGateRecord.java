/*
 * Gate record backed by a MaxRssiAlgorithm. evaluate reads the algorithm's result and, when it is
 * true, makes this record the activation manager's default gate and registers it in the manager's
 * gates map.
 */
package app.gate;

import com.evberel.corealgorithm.MaxRssiAlgorithm;
import com.evberel.mibefen_plugin.enums.GateType;

import app.ble.connection.ActivationManager;
import app.ble.connection.AlgorithmType;
import app.service.ActivationManagerApi;

public final class RssiGateRecord extends GateRecord {

    public final ActivationManagerApi registry = ActivationManager.getInstance();
    public final MaxRssiAlgorithm algorithm = AlgorithmType.MAX_RSSI.getAlgorithm();

    /**
     * When the gate's last beacon was seen, in epoch milliseconds.
     */
    public volatile long timestampMillis;

    @Override public final String getGate() {
        return super.getGate();
    }

    @Override public final String getReader() {
        return super.getReader();
    }

    public RssiGateRecord(GateType gateType, String reader, String gate) {
        // Arguments arrive as (type, reader, gate) but go to the base as (type, gate, reader). The
        // reader must parse as a long and keeps only its low 16 bits; for example, "70000" becomes
        // "4464".
        super(gateType, gate, String.valueOf(Long.parseLong(reader) & 0xFFFF));
    }

    @Override
    public final String getLastTrueResults() {
        return this.algorithm.getLastTrueResults();
    }

    public final boolean evaluate() {
        if (this.algorithm.getResult()) {
            ActivationManager manager = (ActivationManager) this.registry;

            // Locking the manager makes the default gate and the map entry change together for
            // other code that locks it. For example, gate "12" with reader "4464" is stored under
            // "12-4464", replacing any earlier record with that key.
            synchronized (manager) {
                manager.defaultGate = this;

                // register this record under the key "gate-reader"
                StringBuilder gateKey = new StringBuilder();

                gateKey.append(this.getGate());
                gateKey.append("-");

                gateKey.append(this.getReader());
                manager.gates.put(gateKey.toString(), this);
            }
        }

        return this.algorithm.getResult();
    }

    public final void clearQueues() {
        this.algorithm.clearRssiQueues();
    }
}
