/*
 * Handles an exception thrown by the connection-state flow by logging it, then closing the
 * session's connection for the given antenna id with a reason naming the flow and ids.
 */
package app.ble.connection

import gatt.GateAntennaId

class ConnectionStateFailureHandler(
    private val session: ClientSession,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
    private val gateAntennaId: GateAntennaId
) {
    suspend operator fun invoke(cause: Throwable) {
        session.logger.w("Connection state flow failed: ${cause.message} for $companyId/$deviceId/$gattBeaconId")
        session.closeConnection(
            gateAntennaId,
            "ConnectionStateWithStatus flow failed with ${cause.message} for $companyId/$deviceId/$gattBeaconId"
        )
    }
}
