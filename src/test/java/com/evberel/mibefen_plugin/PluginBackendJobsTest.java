/*
 * Exercises the plugin's backend jobs against a local HTTP backend built from stubs/host/mibefen,
 * whose URL is passed on through the mibefen.backend.url system property. Init uses a token that
 * is no licence, so setUp selects the PROD environment and plants a ticket on the
 * ActivationManager by hand. The tests cover init parameters with their cache fallback, the
 * phone-support flag, the deprecation check, and log-level fetching with log upload. The backend's
 * recorded requests and collected logs show what was sent.
 */
package com.evberel.mibefen_plugin;

import android.app.Application;
import android.content.Context;

import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.object.dto.parameter.InitParameterDto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.time.LocalDate;
import java.util.List;

import app.ble.connection.ActivationManager;
import app.ble.connection.DataLogger;
import app.ble.connection.TokenValidatorImpl;
import app.mibefen.InternalMibeFenPluginImpl;
import app.network.LogLevelTask;
import stubs.host.PluginBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the plugin asks its backend once the token has passed (the token check then picks the
 * environment, which the property points at the stand-in); the guarded parts are called directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginBackendJobsTest extends PluginTestSupport {
    private PluginBackend backend;

    @Before
    public void setUp() throws Exception {
        resetPlugin();
        backend = new PluginBackend(new File("stubs/host/mibefen"));
        // The property is set before the environment is selected below. tearDown clears it so
        // other test classes do not pick it up.
        System.setProperty("mibefen.backend.url", backend.url());
        initWithInvalidToken();
        TokenValidatorImpl.selectEnvironment("PROD");
        // This ticket's company id 1610 is what appears as company_ids in the init request checked
        // by the first test.
        ActivationManager.get().ticket = ticket("1610");
    }

    @After
    public void tearDown() {
        // Stops the backend and clears the property, so the next test does not reach a dead server
        // through a stale URL.
        backend.stop();
        System.clearProperty("mibefen.backend.url");
    }

    /**
     * Polls every 20 ms until the list gets its first item or 60 s pass, without failing; the
     * get(0) calls that follow fail if nothing arrived.
     */
    private static void waitFor(List<?> list) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (list.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    @Test
    public void parametersLoadFromTheBackendAndFallBackToTheCache() {
        Context context = RuntimeEnvironment.getApplication();
        InitParameterDto parameters = ActivationManager.get().getInitParameters(context);

        assertEquals("2.1", parameters.getAlgorithmParameter().getVersion());
        assertEquals(2, parameters.getCompanies().size());
        assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("GET /data/v2/init?") && r.contains("company_ids=1610")));

        // With the backend down and the manager singleton dropped, a fresh manager must serve the
        // parameters from its cache. Getting the same version and deprecation date back shows they
        // come from the earlier response.
        backend.stop();
        ActivationManager.instance = null;
        TokenValidatorImpl.selectEnvironment("PROD");
        ActivationManager.get().ticket = ticket("1610");
        InitParameterDto cached = ActivationManager.get().getInitParameters(context);

        assertEquals("2.1", cached.getAlgorithmParameter().getVersion());
        assertEquals(LocalDate.of(2099, 12, 31), cached.getDeprecationDateAsDate());
    }

    @Test
    public void phoneSupportComesFromTheBackend() {
        assertTrue(ActivationManager.get().checkFlag("not.a.licence"));

        // Only the reported device model changes, yet the same token check now returns false, so
        // the flag depends on the model the backend sees.
        ShadowBuild.setModel("GT-S5360");
        assertFalse(ActivationManager.get().checkFlag("not.a.licence"));
    }

    @Test
    public void deprecationDateNearOrPastReportsTheOutdatedErrors() {
        InternalMibeFenPluginImpl plugin = InternalMibeFenPluginImpl.instance;
        InitParameterDto parameters = new InitParameterDto();

        // 28 days ahead passes silently. 10 days ahead still passes but raises
        // PLUGIN_OUTDATED_SOON, and only that one error arrives from the two calls.
        parameters.deprecationDate = LocalDate.now().plusDays(28).toString();
        assertTrue(plugin.checkPluginVersion(parameters));
        parameters.deprecationDate = LocalDate.now().plusDays(10).toString();
        assertTrue(plugin.checkPluginVersion(parameters));
        deliverMessages();
        assertEquals(List.of(MibeFenError.PLUGIN_OUTDATED_SOON), errors);

        errors.clear();
        // A date already past fails the check and reports PLUGIN_OUTDATED instead.
        parameters.deprecationDate = LocalDate.now().minusDays(1).toString();
        assertFalse(plugin.checkPluginVersion(parameters));
        deliverMessages();
        assertEquals(List.of(MibeFenError.PLUGIN_OUTDATED), errors);
    }

    @Test
    public void logLevelIsFetchedAndQueuedLogsAreUploaded() throws Exception {
        // The log-level task queries the backend and yields the level as a string.
        assertEquals("WARNING", new LogLevelTask().execute().get());

        DataLogger logger = DataLogger.getInstance();
        logger.log(MibeFenError.TICKET_PARSING_ERROR, "zip unreadable");
        logger.logError("offline for 3 s");
        // flush sends the queued entries. The logged error reaches the log collection as the error
        // name, a pipe and the message, while the logError text goes to the separate error
        // collection.
        logger.flush();

        waitFor(backend.collectedLogs);
        waitFor(backend.collectedErrors);
        assertTrue(backend.collectedLogs.get(0).contains("TicketParsingError | zip unreadable"));
        assertTrue(backend.collectedErrors.get(0).contains("offline for 3 s"));
    }
}
