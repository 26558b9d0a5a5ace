/*
 * Logs a warning with the cause, null on normal termination, when the notifications flow ends, and
 * closes nothing.
 */
package app.ble.connection

class NotificationCompletion(
    private val session: ClientSession,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
) {
    operator fun invoke(cause: Throwable?) {
        session.logger.w("Notifications flow ended: cause=$cause for $companyId/$deviceId/$gattBeaconId")
    }
}
