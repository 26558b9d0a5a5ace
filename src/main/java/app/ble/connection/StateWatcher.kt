package app.ble.connection

import com.evberel.mibefen_plugin.enums.LogLevel
import gatt.GateAntennaId
import gatt.SendTicketData
import gatt.toCode

/**
 * Watches the challenge-wait timeout for one connection attempt and tears the connection down if
 * the challenge never arrives.
 */
class StateWatcher(
    private val gateAntennaId: GateAntennaId,
    private val ticket: SendTicketData,
    private val session: ClientSession,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
    private val jobKey: String,
) {
    suspend fun run() {
        try {
            // Returns normally when the 'k' notification removes this same key, and throws
            // ConnectionException only when the timeout fires first.
            session.timeoutManager.awaitTimeout("WAIT_FOR_CHALLENGE_TIMEOUT_ID/$companyId/$deviceId/$gattBeaconId")
        } catch (e: ConnectionException) {
            session.logger.w("Challenge timeout fired for $companyId/$deviceId/$gattBeaconId")
            session.logTicket(
                LogLevel.WARNING,
                message = "Challenge timeout fired for $companyId/$deviceId/${gattBeaconId.toCode()}",
                ticket = ticket
            )
            session.closeConnection(
                gateAntennaId,
                "Challenge timeout fired for $companyId/$deviceId/${gattBeaconId.toCode()}"
            )
            // Only a fired timeout cancels the connect job; a removed timeout leaves it running.
            session.connectJobs[jobKey]?.cancel()
        }
    }
}
