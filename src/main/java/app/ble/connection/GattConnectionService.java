package app.ble.connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.service.MibeFenListener;

/**
 * Issue 13 part of the GATT connection service: only the bookkeeping that
 * InternalMibeFenPluginImpl.stopMibeFen clears. The service itself (GattConnectionService.kt, with
 * NrfGattManager and the gate state machine) comes with issue 14, which replaces this file; until
 * then nothing creates the instance, so stopMibeFen ends at the first access to it.
 */
public final class GattConnectionService {
    public static GattConnectionService instance;

    public MibeFenListener handler;
    public final Map<String, Object> devices = new HashMap<>();
    public int count = 0;
    public final Set<Object> connections = new HashSet<>();
    public final Set<Object> pendingConnections = new HashSet<>();
    public final Map<Object, Object> deviceStates = new HashMap<>();
    public final List<Long> timestamps = new ArrayList<>();
}
