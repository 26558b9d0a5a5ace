/*
 * Before each test, the plugin is reset and a fresh PluginBackend is started, with its URL passed
 * through a system property. The setup then clears every singleton the gate flow keeps: the ticket
 * registry and validator, the GATT service's maps and sets, and all stored timeouts. The service's
 * private ready flag is set by reflection, the scanning service is started through Robolectric,
 * and the BeaconFeed wraps the application's BeaconManager. A test still has to call the static
 * startSession with company ids before the session runs, and stopSession undoes the scanner, the
 * backend and the property.
 */
package com.evberel.mibefen_plugin;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.evberel.mibefen_plugin.service.LocalizationBeaconServiceImpl;

import org.altbeacon.beacon.BeaconManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ble.connection.ActivationManager;
import app.ble.connection.GattConnectionService;
import app.ble.connection.TicketRegistry;
import app.ble.connection.TicketValidator;
import app.ble.connection.TimeoutManager;
import app.ble.connection.TokenValidatorImpl;
import stubs.host.BeaconFeed;
import stubs.host.PluginBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * A session behind the token check: the plugin is initialised with a token that is no licence and
 * the session state that start would set (the ticket) is set directly; the gate registry, the
 * GATT service and the timeouts start empty. The session's scanning service runs, fed by the
 * beacon feed.
 */
public abstract class GateTestSupport extends PluginTestSupport {
    protected PluginBackend backend;
    protected ServiceController<LocalizationBeaconServiceImpl> scanner;
    protected BeaconFeed feed;

    /**
     * Runs before each test. The overload that takes company ids is separate, and each test calls
     * it itself.
     */
    @Before
    public void startSession() throws Exception {
        resetPlugin();
        backend = new PluginBackend(new File("stubs/host/mibefen"));
        // Set before the plugin is initialised, so the initialisation already sees the stub's URL.
        System.setProperty("mibefen.backend.url", backend.url());
        initWithInvalidToken();
        TokenValidatorImpl.selectEnvironment("PROD");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);

        // Cleared so that no ticket state carries over from a previous test.
        TicketRegistry.instance = null;
        TicketValidator.instance = null;
        GattConnectionService service = GattConnectionService.INSTANCE;
        service.gattManager.reset();
        service.deviceConnectionMap.clear();
        service.gateAccessSet.clear();
        service.passageKeys.clear();
        service.gateEventsBlurredSet.clear();
        service.gateErrorsBlurredSet.clear();
        // Iterates a copy of the keys, since remove changes the stored key set.
        new ArrayList<>(TimeoutManager.INSTANCE.getStoredKeys()).forEach(TimeoutManager.INSTANCE::remove);
        // The ready field is private, so reflection sets it to true.
        Field ready = GattConnectionService.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.set(service, true);

        // Start id 1 begins scanning, and stopSession later sends the "stop" extra with start id
        // 2.
        scanner = Robolectric.buildService(LocalizationBeaconServiceImpl.class, new Intent()).create().startCommand(0, 1);
        feed = new BeaconFeed(BeaconManager.getInstanceForApplication(application));
    }

    @After
    public void stopSession() {
        scanner.withIntent(new Intent().putExtra("stop", true)).startCommand(0, 2);
        backend.stop();
        System.clearProperty("mibefen.backend.url");
    }

    protected static void startSession(String... ticketCompanyIds) {
        // Tests pass the company ids the ticket is issued for, such as "1610", and the session
        // counts as running only once this has been called.
        ActivationManager.get().ticket = ticket(ticketCompanyIds);
        ActivationManager.get().running = true;
    }

    /** Delivers the plugin's messages until the condition holds or the time is up. */
    protected static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked after each delivery, so a condition that already holds returns
        // at once, and at least one check runs even with 0 ms. A condition still false at the
        // deadline just returns, and the caller's assertions then fail.
        long end = System.currentTimeMillis() + millis;
        do {
            deliverMessages();
            if (condition.getAsBoolean()) return;
            // Polls every 50 ms between deliveries.
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }
}
