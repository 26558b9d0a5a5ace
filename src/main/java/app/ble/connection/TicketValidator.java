package app.ble.connection;

import android.os.Handler;
import android.os.Looper;

import app.gate.RssiGateRecord;
import app.service.ActivationManagerApi;
import ble.beacon.ManufacturerFilter;

import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.enums.MibeFenError;

/**
 * helper class for ActivationManager responsible to analyse if the ticket is valid for the gate.
 * → log an event if ticket is not valid for the gate.
 * → return if the ticket is valid for the gate.
 */
public final class TicketValidator {
    public static TicketValidator instance;
    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("TicketTransmissionServiceImpl");

    /**
     * While set, every gate is rejected silently; it is cleared on the main looper one second
     * after a company mismatch.
     */
    public boolean rejecting = false;

    /**
     * Validates if the ticket is allowed to be send to the given gate,
     * by checking if the gates' cid is part of the cids saved in the ticket.
     *
     * @param gate given gate
     * @return true only if the ticket is valid for the gate
     */
    public final boolean isValidForGate(RssiGateRecord gate) {
        if (rejecting) {
            return false;
        }
        ActivationManagerApi instance = ActivationManager.getInstance();

        // Assumes getInstance returns an ActivationManager; the cast throws otherwise.
        if (!((ActivationManager) instance).isValidCompany(gate.getGate())) {
            rejecting = true;
            ErrorReporter.report(MibeFenError.TICKET_NOT_VALID_FOR_COMPANY, MibeFenPlugin.getContext(), "NO_LOG");
            // Assumes a ticket is loaded, otherwise ticket dereferences null.
            DataLogger.getInstance().log(MibeFenError.TICKET_NOT_VALID_FOR_COMPANY, "Ticket CID are " + String.join(",",
                    ActivationManager.get().ticket.getValidInCompanyIds()) + ", Gate cid is " + gate.getGate(), gate);
            // Reject without reporting for 1 second.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> rejecting = false, 1000L);
            return false;
        }

        return true;
    }

    /**
     * Lazy creation without synchronization; concurrent first calls may each create an instance.
     */
    public static TicketValidator getInstance() {
        if (instance == null) {
            instance = new TicketValidator();
        }
        return instance;
    }
}
