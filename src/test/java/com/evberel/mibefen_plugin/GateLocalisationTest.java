package com.evberel.mibefen_plugin;

import android.app.Application;

import com.evberel.mibefen_plugin.enums.GateType;
import com.evberel.mibefen_plugin.enums.MibeFenError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;

import app.ble.connection.ActivationManager;
import app.ble.connection.GattConnectionService;
import gatt.GateId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubs.host.BeaconFeed.reading;

/**
 * The scanning service ranges the gates' beacons into the gate registry; a gate whose antennas
 * are heard strongly enough passes the algorithm and, when the ticket is valid at its company,
 * gets a GATT connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GateLocalisationTest extends GateTestSupport {
    private static final GateType TYPE = GateType.SMOVE_GENERIC;
    @Test
    public void threeStrongPortsPassTheGateAndConnectIt() {
        startSession("1610");
        long now = System.currentTimeMillis();

        // Two strong ports of gate 1610/7 are not enough, so no gate is chosen yet.
        feed.deliver(reading(TYPE, 1610, 7, 1, -40, now), reading(TYPE, 1610, 7, 2, -45, now));
        assertNull(ActivationManager.get().defaultGate);

        // A third fresh port at -50 passes the gate. Ports need not be numbered in a row. The gate
        // is registered under company 1610 and device 7 and gets a GATT connection.
        feed.deliver(reading(TYPE, 1610, 7, 4, -50, now));
        assertEquals("1610", ActivationManager.get().getGate("1610", "7").getCompanyId());
        assertEquals("7", ActivationManager.get().getGate("1610", "7").getDeviceId());
        assertEquals(Set.of(new GateId("1610", "7")), Set.copyOf(GattConnectionService.INSTANCE.gateAccessSet));
    }

    @Test
    public void weakStaleOrTooFewPortsDoNotPass() {
        startSession("1610");
        long now = System.currentTimeMillis();

        // two fresh ports only
        feed.deliver(reading(TYPE, 1610, 7, 1, -40, now), reading(TYPE, 1610, 7, 2, -41, now));
        // a third port at the threshold
        feed.deliver(reading(TYPE, 1610, 7, 3, -52, now));
        // three strong ports of another gate, heard more than 3 s ago
        feed.deliver(reading(TYPE, 1610, 8, 1, -40, now - 4000), reading(TYPE, 1610, 8, 2, -40, now - 4000),
                reading(TYPE, 1610, 8, 3, -40, now - 4000));

        // None of the three deliveries passes. There are only two ports, the third port is at -52
        // (which is not above it), and gate 8's ports are outside the 3 s window.
        assertNull(ActivationManager.get().defaultGate);
        assertTrue(GattConnectionService.INSTANCE.gateAccessSet.isEmpty());
    }

    @Test
    public void aTicketOfAnotherCompanyIsNotSent() throws InterruptedException {
        startSession("1611");
        long now = System.currentTimeMillis();

        // The gate belongs to company 1610 but the session is for 1611. Passing therefore reports
        // TICKET_NOT_VALID_FOR_COMPANY and opens no connection.
        feed.deliver(reading(TYPE, 1610, 7, 1, -40, now), reading(TYPE, 1610, 7, 2, -40, now),
                reading(TYPE, 1610, 7, 3, -40, now), reading(TYPE, 1610, 7, 4, -40, now));
        // The error is reported asynchronously, so the test waits for it before asserting.
        await(() -> !errors.isEmpty(), 60000);

        assertEquals(List.of(MibeFenError.TICKET_NOT_VALID_FOR_COMPANY), errors);
        assertTrue(GattConnectionService.INSTANCE.gateAccessSet.isEmpty());
    }
}
