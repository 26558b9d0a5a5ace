/*
 * Each test scripts a GateDevice stub with status and command frames and has it serve antennas of
 * gate 1610/7. It then passes the gate with three strong readings and delivers the plugin's
 * messages until the outcome appears. The inherited event and error lists are compared with the
 * exact lists expected, and the stub's ticketIds with the barcodes it received. The timeout tests
 * check that nothing fires early and that the right timeout fires later.
 */
package com.evberel.mibefen_plugin;

import android.app.Application;

import com.evberel.mibefen_plugin.enums.GateType;
import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.enums.MibeFenEvent;
import com.evberel.mibefen_plugin.object.dto.logging.LogDto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ble.connection.DataLogger;
import ble.beacon.BeaconIdFormatter;
import stubs.host.GateDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.host.GateDevice.command;
import static stubs.host.GateDevice.status;
import static stubs.host.BeaconFeed.reading;

/**
 * A gate that passed the algorithm gets the ticket over GATT: the phone answers the gate's
 * challenge with the ticket and the gate's frames end as the gate state machine reports them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GateSessionTest extends GateTestSupport {
    /**
     * The ticket id each test expects the gate to receive; it must match the barcode of the ticket
     * that startSession sets up.
     */
    private static final String BARCODE = "01-1610-0001-2345";
    private GateDevice gate;

    @After
    public void closeGate() {
        // Null when a test fails before passGate, so close is skipped.
        if (gate != null) gate.close();
    }

    /** The gate 1610/7 answering on the given antennas, passed by the algorithm. */
    private void passGate(GateDevice device, String... antennas) {
        gate = device;
        for (String antenna : antennas) {
            // Each antenna is served under the beacon id built from company 1610, device 7 and
            // that antenna, before the session starts and the readings arrive.
            gate.serve(RuntimeEnvironment.getApplication(), BeaconIdFormatter.buildBeaconId("1610", "7", antenna));
        }
        startSession("1610");
        long now = System.currentTimeMillis();
        // Three fresh readings on ports 1 to 3, at -40, -42 and -44, all stronger than -52.
        feed.deliver(reading(GateType.SMOVE_GENERIC, 1610, 7, 1, -40, now), reading(GateType.SMOVE_GENERIC, 1610, 7, 2, -42, now),
                reading(GateType.SMOVE_GENERIC, 1610, 7, 3, -44, now));
    }

    @Test
    public void theTicketPassesTheGate() throws InterruptedException {
        // With the full frame script, the session runs through to GATE_ACCESS_COMPLETED without
        // any error.
        passGate(new GateDevice(status(0, 9), status(1, 0), command(5, 0)), "0");
        await(() -> events.contains(MibeFenEvent.GATE_ACCESS_COMPLETED), 60000);

        assertEquals(List.of(BARCODE), gate.ticketIds);
        assertEquals(List.of(MibeFenEvent.TICKET_PASSED, MibeFenEvent.TICKET_VALID, MibeFenEvent.GATE_ACCESS_COMPLETED), events);
        assertEquals(List.of(), errors);
    }

    @Test
    public void anInvalidTicketIsReportedOncePerGate() throws InterruptedException {
        // Both antennas get the ticket, yet the invalid ticket must be reported once, not once per
        // antenna.
        passGate(new GateDevice(command(2, 0)), "0", "19");
        await(() -> gate.ticketIds.size() == 2 && !errors.isEmpty(), 60000);
        // The extra wait and delivery give a late second error time to arrive before errors is
        // checked for a single entry.
        Thread.sleep(300);
        deliverMessages();

        assertEquals(List.of(BARCODE, BARCODE), gate.ticketIds);
        assertEquals(List.of(MibeFenError.TICKET_INVALID), errors);
    }

    @Test
    public void aFailedCheckIsReportedAsItsError() throws InterruptedException {
        passGate(new GateDevice(status(4, 0)), "0");
        await(() -> !errors.isEmpty(), 60000);

        assertEquals(List.of(MibeFenError.TICKET_CHECK_ERROR_WRONG_LOCATION), errors);
        assertEquals(List.of(), events);
    }

    @Test
    public void noResponseFiresTheResponseTimeout() throws InterruptedException {
        // Only one frame is scripted, so after TICKET_PASSED the gate stays silent. The error must
        // be absent at first and appear only later.
        passGate(new GateDevice(status(0, 9)), "0");
        await(() -> events.contains(MibeFenEvent.TICKET_PASSED), 60000);
        assertEquals(List.of(), errors);

        await(() -> !errors.isEmpty(), 60000);
        assertEquals(List.of(MibeFenEvent.TICKET_PASSED), events);
        assertEquals(List.of(MibeFenError.TICKET_TRANSMISSION_ERROR), errors);
    }

    @Test
    public void noReaderEvaluationFiresTheEvaluationTimeout() throws InterruptedException {
        // A stub with no frames takes the ticket but never answers, so only the log can show the
        // evaluation timeout.
        passGate(new GateDevice(), "0");
        await(() -> gate.ticketIds.size() == 1, 60000);
        // Checked right after the ticket arrives, to show that the timeout has not fired yet.
        assertFalse(logged("Reader evaluation timeout fired for 1610/7/0"));

        await(() -> logged("Reader evaluation timeout fired for 1610/7/0"), 60000);
        assertTrue(logged("Reader evaluation timeout fired for 1610/7/0"));
    }

    @Test
    public void noPassageFiresThePassageTimeout() throws InterruptedException {
        passGate(new GateDevice(status(0, 9), status(1, 0)), "0");
        await(() -> events.contains(MibeFenEvent.TICKET_VALID), 60000);
        // Waiting 12 s after TICKET_VALID with no error shows the passage timeout is longer than
        // that. The next await then waits for it to fire.
        Thread.sleep(12000);
        deliverMessages();
        assertEquals(List.of(), errors);

        await(() -> !errors.isEmpty(), 60000);
        assertEquals(List.of(MibeFenError.PASSAGE_TIMEOUT), errors);
    }

    /** Whether the plugin logged the message, queued or already uploaded. */
    private boolean logged(String message) {
        // Iterates a copy, so the logger can add entries while the list is scanned.
        for (LogDto log : new ArrayList<>(DataLogger.getInstance().logs)) {
            if (log.getEvent() != null && log.getEvent().getMessage().contains(message)) return true;
        }
        // Logs already uploaded are matched in the string form of what the stub backend collected.
        return String.valueOf(backend.collectedLogs).contains(message);
    }
}
