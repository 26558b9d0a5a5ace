package com.evberel.mibefen_plugin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;

import com.evberel.corealgorithm.model.BeaconValue;
import com.evberel.mibefen_plugin.enums.GateType;
import com.evberel.mibefen_plugin.object.NotificationContents;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.ble.connection.ActivationManager;
import app.ble.connection.GattConnectionService;
import app.ble.connection.NotificationHelper;
import app.ble.connection.TicketRegistry;
import app.ble.connection.TicketValidator;
import app.gate.BeaconEntry;
import app.gate.RssiGateRecord;
import ble.beacon.ManufacturerFilter;

/**
 * Foreground service of a MibeFen session, started and stopped (extra "stop") by
 * InternalMibeFenPluginImpl. While it runs it ranges the gates' beacons: each beacon names its
 * gate (company id, device id), the antenna port and, in its data field, the gate type. The
 * readings feed the gate's algorithm; a gate that passes it and takes the ticket's company gets
 * the ticket over GATT.
 */
public class LocalizationBeaconServiceImpl extends Service implements RangeNotifier {

    /**
     * Gate beacons: manufacturer data "MF" (0x4d46), company id and device id (2 bytes each), the
     * antenna port (1 byte), the power and the gate type (1 byte).
     */
    public static final String BEACON_LAYOUT = "m:2-3=4d46,i:4-5,i:6-7,i:8-8,p:9-9,d:10-10";

    private final ManufacturerFilter logger = ManufacturerFilter.fromTag("LocalizationBeaconServiceImpl");
    /**
     * Null identifiers match every beacon the parsers decode; the manufacturer prefix in the
     * layout keeps other beacons out.
     */
    private final Region region = new Region("mibefen_gates", null, null, null);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One instance per application, shared across every start of this service.
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(this);
        // The intent is null when the system restarts this sticky service, so a null intent starts
        // ranging again rather than stopping.
        if (intent != null && intent.getBooleanExtra("stop", false)) {
            beaconManager.stopRangingBeacons(region);
            beaconManager.removeRangeNotifier(this);
            // Also removes the notification shown by startForeground.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationContents contents = ActivationManager.get().getNotificationContents();
        // Must run promptly once the service is started in the foreground, before ranging begins;
        // the notification id must not be 0.
        startForeground(1, NotificationHelper.getInstance().buildNotification(this,
                contents.getNotificationTitleMibefenReady(this), contents.getNotificationMessageMibefenReady(this),
                Color.BLUE, contents.getClickDestination()));

        // the start of the scan, read back by LastScanStore
        getSharedPreferences("mobile_flow_preferences", Context.MODE_PRIVATE).edit()
                .putLong("SHARED_PREFERENCES_KEY_LAST_SCAN_START_TIME_UTC_MILLIS", System.currentTimeMillis())
                .apply();
        // The parser list belongs to the application-wide manager and outlives this service, so
        // the layout is added only when missing; otherwise each start would add it again.
        if (beaconManager.getBeaconParsers().stream().noneMatch(parser -> BEACON_LAYOUT.equals(parser.getLayout()))) {
            beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout(BEACON_LAYOUT));
        }
        beaconManager.addRangeNotifier(this);
        beaconManager.startRangingBeacons(region);
        // START_STICKY asks the system to restart the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    /**
     * Feeds each ranged beacon, oldest first, to its gate's algorithm, then sends the ticket to a
     * gate that passes it and is valid for the ticket.
     */
    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        List<BeaconEntry> entries = new ArrayList<>();
        for (Beacon beacon : beacons) {
            // Data field 0 is the gate type byte, used as an ordinal; a value at or beyond the
            // number of GateType values throws ArrayIndexOutOfBoundsException.
            entries.add(new BeaconEntry(beacon, GateType.values()[beacon.getDataFields().get(0).intValue()]));
        }
        // Sorted by BeaconEntry's ordering so readings reach the algorithms oldest first.
        Collections.sort(entries);
        for (BeaconEntry entry : entries) {
            // id1 is the company id and id2 the device id, both passed as decimal text; for
            // example, id bytes 0x00 0x2A give "42".
            RssiGateRecord gate = (RssiGateRecord) TicketRegistry.getInstance().resolveGate(entry.gateType,
                    String.valueOf(entry.getId1().toInt()), String.valueOf(entry.getId2().toInt()));
            // Updated before the evaluation, so the gate carries the time of its latest reading.
            gate.timestampMillis = entry.getLastCycleDetectionTimestamp();
            // id3 is the antenna port byte the algorithm keeps its readings under.
            gate.algorithm.insertBeacons(new BeaconValue(entry.getRssi(), entry.getLastCycleDetectionTimestamp()), entry.getId3().toInt());
            gate.algorithm.calculate();
            // Both must hold: passing the algorithm does not send the ticket to a gate the ticket
            // is not valid for.
            if (gate.evaluate() && TicketValidator.getInstance().isValidForGate(gate)) {
                logger.d("gate {}/{} passed", gate.getCompanyId(), gate.getDeviceId());
                GattConnectionService.INSTANCE.connect(gate);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; returning null refuses every bind request.
        return null;
    }
}
