package app.service;

import gatt.GattEvent;
import gatt.PendingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract for a connection handler. It decides whether a gate device may be connected, connects
 * from a pending state, disconnects by Bluetooth address, and reports passed tickets. It also
 * delivers GATT events to one registered callback and offers reset and stop.
 */
public interface MibeFenListener {

    void reset();

    void disconnect(String bluetoothAddress);

    boolean canConnect(String companyId, String deviceId, String gattBeaconId);

    void connect(PendingState pendingState);

    void logTicketPassed(String beaconId);

    void setEventListener(Function1<GattEvent, Unit> listener);

    void stop();
}
