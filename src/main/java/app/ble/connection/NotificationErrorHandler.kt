/*
 * Handles an exception from the notifications flow by logging it and closing the session's
 * connection for the given antenna id, with a reason naming the flow and ids.
 */
package app.ble.connection

import gatt.GateAntennaId

class NotificationErrorHandler(
    private val session: ClientSession,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
    private val gateAntennaId: GateAntennaId
) {
    suspend operator fun invoke(cause: Throwable) {
        session.logger.w("Notifications flow error: ${cause.message} for $companyId/$deviceId/$gattBeaconId")
        session.closeConnection(
            gateAntennaId,
            "Notifications flow failed with ${cause.message} for $companyId/$deviceId/$gattBeaconId"
        )
    }
}
