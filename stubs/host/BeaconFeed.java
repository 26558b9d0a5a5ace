package stubs.host;

import com.evberel.mibefen_plugin.enums.GateType;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's BLE scanner: hands gate beacon readings (gate type, company id,
 * device id, antenna port, RSSI, time seen) to the range notifiers registered with the beacon
 * library, as one of its ranging cycles does.
 */
public final class BeaconFeed {
    private final BeaconManager beaconManager;

    public BeaconFeed(BeaconManager beaconManager) {
        this.beaconManager = beaconManager;
    }

    /** One reading, with the identifiers and data field of the gate beacon layout. */
    public static Beacon reading(GateType gateType, int companyId, int deviceId, int port, int rssi, long seenAt) {
        Beacon beacon = new Beacon.Builder()
                .setId1(String.valueOf(companyId))
                .setId2(String.valueOf(deviceId))
                .setId3(String.valueOf(port))
                .setRssi(rssi)
                .setDataFields(List.of((long) gateType.ordinal()))
                .build();
        beacon.setFirstCycleDetectionTimestamp(seenAt);
        beacon.setLastCycleDetectionTimestamp(seenAt);
        return beacon;
    }

    /** Delivers the readings as one ranging cycle. */
    public void deliver(Beacon... readings) {
        for (RangeNotifier notifier : beaconManager.getRangingNotifiers()) {
            notifier.didRangeBeaconsInRegion(Arrays.asList(readings), new Region("feed", null, null, null));
        }
    }
}
