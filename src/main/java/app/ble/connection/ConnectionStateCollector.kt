/*
 * Collects connection-state updates: every value is logged, and a disconnected state makes the
 * session close this company, device and beacon's connection with no reason message.
 */
package app.ble.connection

import gatt.GateAntennaId
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionStateWithStatus
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateCollector(
    private val session: ClientSession,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
) : FlowCollector<GattConnectionStateWithStatus?> {
    override suspend fun emit(value: GattConnectionStateWithStatus?) {
        session.logger.d("Connection state changed: $value (state=${value?.state}, status=${value?.status})")
        // A null value gives a null state and falls into the no-op branch.
        when (value?.state) {
            GattConnectionState.STATE_DISCONNECTED -> {
                session.closeConnection(GateAntennaId(companyId, deviceId, gattBeaconId), null)
            }

            else -> Unit
        }
    }
}
