/*
 * Loads tickets through TicketLoader from a local backend that serves ticket archives by id, and
 * checks the built ticket or the error each failure reports. Every load is followed by
 * deliverMessages, because errors reach the listeners as main-looper broadcasts. The cases are a
 * full parse, a broken pass followed by a good one, text that is no JSON, an unknown id, an
 * unresolvable host and the download limit.
 */
package com.evberel.mibefen_plugin;

import android.app.Application;

import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.object.MibeFenTicket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Instant;
import java.util.List;
import java.util.Optional;

import app.ble.connection.TicketLoader;
import stubs.host.PluginBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * TicketLoader is what downloadTicket runs once the token has passed; it is called directly here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketLoaderTest extends PluginTestSupport {
    private PluginBackend backend;

    @Before
    public void setUp() throws Exception {
        resetPlugin();
        backend = new PluginBackend(new File("stubs/host/mibefen"));
        initWithInvalidToken();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the ticket as loaded, but only after the queued error broadcasts have been
     * delivered, so callers can assert on errors straight away.
     */
    private Optional<MibeFenTicket> load(String url) {
        Optional<MibeFenTicket> ticket = TicketLoader.get().loadTicket(url);
        deliverMessages();
        return ticket;
    }

    @Test
    public void servedZipBuildsTheTicket() {
        MibeFenTicket ticket = load(backend.ticketUrl("T1001")).get();

        assertEquals("01-1610-0001-2345", ticket.getBarcode());
        assertEquals("Season pass", ticket.getProductName());
        assertEquals("Adult", ticket.getConsumerCategoryName());
        assertEquals("4711", ticket.getPsnr());
        assertEquals("Montgenevre", ticket.getValidAreaName());
        // The validity bounds are compared as instants, so the result does not depend on the time
        // zone of the returned dates.
        assertEquals(Instant.parse("2025-12-13T08:00:00Z"), ticket.getValidFrom().toInstant());
        assertEquals(Instant.parse("2026-04-20T17:00:00Z"), ticket.getValidTo().toInstant());
        assertEquals(List.of("1610", "1611"), ticket.getValidInCompanyIds());
        // the pass's own 32 px icon, not the plugin's 48 px default
        assertEquals(32, ticket.getIcon().getWidth());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void badPassIsAParsingErrorAndTheNextTicketStillLoads() {
        // A malformed pass yields empty plus a parsing error, and the loader stays usable for the
        // next download.
        assertFalse(load(backend.ticketUrl("BAD1")).isPresent());
        assertTrue(errors.contains(MibeFenError.TICKET_PARSING_ERROR));

        assertTrue(load(backend.ticketUrl("T1001")).isPresent());
    }

    @Test
    public void textThatIsNoJsonIsNoTicketAndAParsingError() throws Exception {
        // Raw text goes straight to the parser with null as the second argument. A non-JSON body
        // gives null rather than an exception.
        assertNull(TicketLoader.get().parseTicket("not a ticket", null));
        deliverMessages();
        assertEquals(List.of(MibeFenError.TICKET_PARSING_ERROR), errors);
    }

    @Test
    public void downloadFailuresMapToTheirErrors() {
        assertFalse(load(backend.ticketUrl("UNKNOWN")).isPresent());
        assertEquals(List.of(MibeFenError.INVALID_TICKET_URL), errors);

        errors.clear();
        // The reserved .invalid top-level domain never resolves, and the loader reports that as
        // DEVICE_OFFLINE.
        assertFalse(load("http://tickets.invalid/T1001.zip").isPresent());
        assertEquals(List.of(MibeFenError.DEVICE_OFFLINE), errors);

        errors.clear();
        // The two failed attempts above do not stop three successful loads, and the next load is
        // then refused with TICKET_DOWNLOAD_LIMIT_EXCEEDED.
        for (int i = 0; i < 3; i++) {
            assertTrue(load(backend.ticketUrl("T1001")).isPresent());
        }
        assertFalse(load(backend.ticketUrl("T1001")).isPresent());
        assertEquals(List.of(MibeFenError.TICKET_DOWNLOAD_LIMIT_EXCEEDED), errors);
    }
}
