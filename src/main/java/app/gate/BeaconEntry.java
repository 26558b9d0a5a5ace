/*
 * Beacon copy tagged with a gate type. It sorts by first-cycle detection time, with the earliest
 * first.
 */
package app.gate;

import org.altbeacon.beacon.Beacon;
import com.evberel.mibefen_plugin.enums.GateType;

public final class BeaconEntry extends Beacon implements Comparable {

    public final GateType gateType;

    /**
     * Never returns 0: equal timestamps or a null argument give 1. An argument that is not a
     * BeaconEntry throws ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        BeaconEntry other = (BeaconEntry) obj;

        if (other != null) {
            if (this.getFirstCycleDetectionTimestamp() < other.getFirstCycleDetectionTimestamp()) {
                return -1;
            }

            return 1;
        }

        return 1;
    }

    public BeaconEntry(Beacon beacon, GateType gateType) {
        super(beacon);
        this.gateType = gateType;
    }
}
