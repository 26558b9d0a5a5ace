/*
 * Suspends until the GATT connection-state flow emits STATE_DISCONNECTED; first stops collecting
 * at that match, so the call returns once and leaves no collector running.
 */
package app.ble.connection

import gatt.GateAntennaId
import kotlinx.coroutines.flow.first
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

/**
 * Returns when GATT reports STATE_DISCONNECTED.
 */
internal suspend fun awaitDisconnect(session: ClientSession, gatt: ClientBleGatt, beacon: GateAntennaId) {
    gatt.connectionState.first { it == GattConnectionState.STATE_DISCONNECTED }
}
