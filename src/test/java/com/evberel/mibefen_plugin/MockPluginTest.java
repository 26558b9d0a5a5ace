/*
 * Drives the plugin's mock mode, which replays states, events and errors to the registered
 * listeners on its own timing. setUp initialises with a token that is no licence and registers
 * listeners. The state listener also stamps System.nanoTime, so the gaps between states can be
 * measured from the start time. The mock plays asynchronously, so each test polls the collected
 * lists with waitFor before asserting.
 */
package com.evberel.mibefen_plugin;

import android.app.Application;

import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.enums.MibeFenEvent;
import com.evberel.mibefen_plugin.enums.MibeFenState;
import com.evberel.mibefen_plugin.mock.DelayConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mock.ErrorEventStateWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MockPluginTest extends PluginTestSupport {
    /**
     * Nanosecond stamps of the state callbacks in arrival order. It is a CopyOnWriteArrayList
     * because the mock's thread appends while the test thread reads.
     */
    private final List<Long> stateTimes = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        resetPlugin();
        MibeFenPlugin.init(org.robolectric.RuntimeEnvironment.getApplication(), "not.a.licence");
        MibeFenPlugin.registerListeners(errors::add, events::add, state -> {
            stateTimes.add(System.nanoTime());
            states.add(state);
        });
    }

    /**
     * Polls every 10 ms until the list holds size items or 60 s pass. It does not fail on timeout,
     * so the assertions that follow report any shortfall.
     */
    private static void waitFor(List<?> list, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (list.size() < size && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    @Test
    public void startupPlaysItsStatesWithTheConfiguredDelays() throws Exception {
        DelayConfig config = new DelayConfig();
        config.setDelayBeforePreparing(Duration.ofMillis(100));
        config.setDelayBeforeRunning(Duration.ofMillis(400));

        long start = System.nanoTime();
        MibeFenPlugin.mock().startup(config);
        waitFor(states, 2);

        assertEquals(List.of(MibeFenState.PREPARING, MibeFenState.RUNNING), states);
        // The delays are lower bounds: the first state comes at least 100 ms after the startup
        // call, and the second at least 400 ms after the first.
        assertTrue(stateTimes.get(0) - start >= Duration.ofMillis(100).toNanos());
        assertTrue(stateTimes.get(1) - stateTimes.get(0) >= Duration.ofMillis(400).toNanos());
    }

    @Test
    public void customStepsReachTheirOwnListeners() throws Exception {
        DelayConfig config = new DelayConfig();
        // Each step kind used below gets a zero delay, so the three steps play without pauses.
        config.setDelayBeforeDeviceOffline(Duration.ZERO);
        config.setDelayBeforeTicketPassed(Duration.ZERO);
        config.setDelayBeforeOff(Duration.ZERO);

        MibeFenPlugin.mock().custom(List.of(
                new ErrorEventStateWrapper(MibeFenError.DEVICE_OFFLINE),
                new ErrorEventStateWrapper(MibeFenEvent.TICKET_PASSED),
                new ErrorEventStateWrapper(MibeFenState.OFF)), config);
        // Only the state list is awaited. The assertions rely on the error and the event, which
        // are listed before OFF, having arrived by then.
        waitFor(states, 1);

        assertEquals(List.of(MibeFenError.DEVICE_OFFLINE), errors);
        assertEquals(List.of(MibeFenEvent.TICKET_PASSED), events);
        assertEquals(List.of(MibeFenState.OFF), states);
    }
}
