/*
 * Logs a warning with the cause, or null, when the connection-state flow terminates, and takes no
 * other action.
 */
package app.ble.connection

class ConnectionStateCompletion(
    private val session: ClientSession,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
) {
    operator fun invoke(cause: Throwable?) {
        session.logger.w("Connection state flow completed: cause=$cause for $companyId/$deviceId/$gattBeaconId")
    }
}
