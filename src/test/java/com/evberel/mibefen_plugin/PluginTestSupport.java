package com.evberel.mibefen_plugin;

import android.os.Looper;

import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.enums.MibeFenEvent;
import com.evberel.mibefen_plugin.enums.MibeFenState;
import com.evberel.mibefen_plugin.object.MibeFenTicket;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.connection.ActivationManager;
import app.ble.connection.DataLogger;
import app.ble.connection.ParameterCache;
import app.ble.connection.TicketLoader;
import app.ble.connection.TokenValidatorImpl;
import app.mibefen.InternalMibeFenPluginImpl;

import static org.robolectric.Shadows.shadowOf;

/**
 * The plugin keeps its state in process-wide singletons; each test starts from a plugin that was
 * never initialised, and collects what reaches the registered listeners.
 */
public abstract class PluginTestSupport {
    /**
     * Copy-on-write because the listeners may be called on a thread other than the test's.
     */
    protected final List<MibeFenError> errors = new CopyOnWriteArrayList<>();
    protected final List<MibeFenEvent> events = new CopyOnWriteArrayList<>();
    protected final List<MibeFenState> states = new CopyOnWriteArrayList<>();

    protected static void resetPlugin() throws Exception {
        // These fields are private; if one is renamed, getDeclaredField throws and every test
        // fails in setup.
        for (String name : new String[]{"initData", "internalPlugin", "mockPlugin"}) {
            Field field = MibeFenPlugin.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The remaining singletons expose their instance fields, so they are cleared directly.
        InternalMibeFenPluginImpl.instance = null;
        ActivationManager.instance = null;
        TokenValidatorImpl.instance = null;
        TicketLoader.instance = null;
        DataLogger.instance = null;
        ParameterCache.instance = null;
    }

    /** Init with a token that is no licence, then register the collecting listeners. */
    protected void initWithInvalidToken() {
        MibeFenPlugin.init(RuntimeEnvironment.getApplication(), "not.a.licence");
        MibeFenPlugin.registerListeners(errors::add, events::add, states::add);
    }

    /** Delivers the message-bus broadcasts waiting on the main looper. */
    protected static void deliverMessages() {
        // Under Robolectric, posted messages wait until the main looper is idled; without this the
        // listeners receive nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static MibeFenTicket ticket(String... companyIds) {
        // The barcode and product name are fixed; only the company ids vary between tests.
        return new MibeFenTicket.Builder().productName("Day pass").build("01-1610-0001-2345", new ArrayList<>(Arrays.asList(companyIds)));
    }
}
