/*
 * Contract between the public plugin and its session logic. A caller registers the error, event
 * and state callbacks, asks for a ticket download, starts a session with the resulting ticket, and
 * later stops it. The latest state can be read back at any time, and the broadcast receiver and
 * its registration flag are kept here for the caller.
 */
package app.mibefen;

import android.content.BroadcastReceiver;

import com.evberel.mibefen_plugin.callback.ErrorUpdateCallback;
import com.evberel.mibefen_plugin.callback.EventUpdateCallback;
import com.evberel.mibefen_plugin.callback.MibeFenTicketDownloadCallback;
import com.evberel.mibefen_plugin.callback.StateUpdateCallback;
import com.evberel.mibefen_plugin.enums.MibeFenState;
import com.evberel.mibefen_plugin.object.MibeFenTicket;

import java.util.Optional;

/**
 * What MibeFenPlugin calls on its internal plugin (InternalMibeFenPluginImpl).
 */
public interface InternalPluginApi {
    BroadcastReceiver getReceiver();

    boolean getReceiverRegistered();

    /**
     * The caller records here whether it registered the receiver, so it can later avoid
     * registering or unregistering it twice.
     */
    void setReceiverRegistered(boolean receiverRegistered);

    void registerCallbacks(ErrorUpdateCallback errorCallback, EventUpdateCallback eventCallback, StateUpdateCallback stateCallback);

    void removeCallbacks();

    /**
     * The result arrives through the callback rather than as a return value.
     */
    void requestTicket(String mTicket, MibeFenTicketDownloadCallback callback);

    /**
     * The foreground argument is varargs, so callers may leave it out entirely.
     */
    Optional<String> start(MibeFenTicket mTicket, Boolean... foreground);

    void stopMibeFen();

    MibeFenState getLatestState();
}
