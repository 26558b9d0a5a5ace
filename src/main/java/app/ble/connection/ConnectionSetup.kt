/*
 * Subscribes to the connected GATT client's connection-state flow until it ends, sending each
 * state to ConnectionStateCollector, an upstream exception to ConnectionStateFailureHandler and
 * the flow's end to ConnectionStateCompletion.
 */
package app.ble.connection

import android.annotation.SuppressLint
import gatt.GateAntennaId
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class ConnectionSetup(
    private val connectionData: ClientSession.GattConnectionData,
    private val session: ClientSession,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
    private val gateAntennaId: GateAntennaId,
) {
    @SuppressLint("MissingPermission")
    suspend fun run() {
        // Because catch sits before onCompletion, an exception the failure handler absorbs reaches
        // the completion logger as a null cause.
        connectionData.connectedGatt
            .connectionStateWithStatus
            .catch { cause ->
                ConnectionStateFailureHandler(session, companyId, deviceId, gattBeaconId, gateAntennaId)(cause)
            }
            .onCompletion { cause ->
                ConnectionStateCompletion(session, companyId, deviceId, gattBeaconId)(cause)
            }
            .collect(ConnectionStateCollector(session, companyId, deviceId, gattBeaconId))
    }
}
