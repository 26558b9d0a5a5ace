/*
 * Checks the plugin's static entry points under three starting conditions: never initialised,
 * initialised with a token that is no licence, and initialised twice. Each test starts from
 * resetPlugin and collects listener output in the shared errors, events and states lists. Errors
 * from downloadTicket arrive as main-looper broadcasts, so they are read only after
 * deliverMessages. The start refusal is read straight away, with no looper idling.
 */
package com.evberel.mibefen_plugin;

import android.app.Application;

import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.enums.MibeFenState;
import com.evberel.mibefen_plugin.object.MibeFenTicket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MibeFenPluginTest extends PluginTestSupport {

    @Before
    public void setUp() throws Exception {
        // Clears the static fields and singletons so init can run again; otherwise the
        // first-init-wins rule would leave later tests with an earlier token.
        resetPlugin();
    }

    @Test
    public void everyCallBeforeInitThrows() {
        MibeFenTicket ticket = ticket("1610");
        // Every entry point, including listener registration and the token getter, must reject use
        // before init with IllegalStateException rather than return a default.
        assertThrows(IllegalStateException.class, MibeFenPlugin::isPhoneSupported);
        assertThrows(IllegalStateException.class, () -> MibeFenPlugin.registerListeners(errors::add, events::add, states::add));
        assertThrows(IllegalStateException.class, () -> MibeFenPlugin.downloadTicket("http://127.0.0.1:9/T.zip"));
        assertThrows(IllegalStateException.class, () -> MibeFenPlugin.downloadTicket("http://127.0.0.1:9/T.zip", t -> { }));
        assertThrows(IllegalStateException.class, () -> MibeFenPlugin.startMibeFen(ticket, false));
        assertThrows(IllegalStateException.class, MibeFenPlugin::stopMibeFen);
        assertThrows(IllegalStateException.class, MibeFenPlugin::mock);
        assertThrows(IllegalStateException.class, MibeFenPlugin::getToken);
    }

    @Test
    public void invalidTokenRefusesSupportDownloadAndStart() {
        initWithInvalidToken();

        assertFalse(MibeFenPlugin.isPhoneSupported());

        // With an invalid token the blocking download returns empty at once, and the error reaches
        // the listener only after the queued broadcast is delivered.
        assertFalse(MibeFenPlugin.downloadTicket("http://127.0.0.1:9/T.zip").isPresent());
        deliverMessages();
        assertEquals(List.of(MibeFenError.INVALID_MIBEFEN_TOKEN), errors);

        List<Optional<MibeFenTicket>> results = new ArrayList<>();
        // The callback variant reports the refusal by calling back exactly once with an empty
        // Optional instead of throwing.
        MibeFenPlugin.downloadTicket("http://127.0.0.1:9/T.zip", results::add);
        assertEquals(List.of(Optional.empty()), results);

        errors.clear();
        // Starting is refused with the same error, and the state listener gets a single OFF, which
        // also stays the current state.
        assertFalse(MibeFenPlugin.startMibeFen(ticket("1610"), false).isPresent());
        assertEquals(List.of(MibeFenError.INVALID_MIBEFEN_TOKEN), errors);
        assertEquals(List.of(MibeFenState.OFF), states);
        assertEquals(MibeFenState.OFF, MibeFenPlugin.getMibeFenState());
    }

    @Test
    public void missingTokenIsNotSupportedAndOnlyTheFirstInitCounts() {
        // An empty token still counts as an init, so the second call with another token is
        // ignored: getToken returns the empty one and the phone is not supported.
        MibeFenPlugin.init(RuntimeEnvironment.getApplication(), "");
        MibeFenPlugin.init(RuntimeEnvironment.getApplication(), "other");

        assertEquals("", MibeFenPlugin.getToken());
        assertFalse(MibeFenPlugin.isPhoneSupported());
    }
}
