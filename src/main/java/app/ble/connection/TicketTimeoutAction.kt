/*
 * Ends a ticket attempt whose response never came: it logs, reports, tears down the connection
 * state and then publishes the final status. The four constructor values are fixed, so each
 * pending ticket needs its own instance.
 */
package app.ble.connection

import com.evberel.mibefen_plugin.MibeFenPlugin
import com.evberel.mibefen_plugin.enums.ConnectionStatus
import com.evberel.mibefen_plugin.enums.LogLevel
import com.evberel.mibefen_plugin.enums.MibeFenError
import gatt.toCode

/**
 * Fired when no ticket response arrives in time.
 * Reports TICKET_TRANSMISSION_ERROR, stops the GATT manager, clears the ticket registry
 * and marks the connection as disconnected with passage.
 */
class TicketTimeoutAction(
    private val connectionHandler: GattConnectionService,
    private val connectionId: String,
    private val readerId: String,
    private val ticketToken: String
) : () -> Unit {
    override fun invoke() {
        // The token appears in the log only in its toCode() form, and the connection and reader
        // ids also go in as separate fields.
        connectionHandler.logger.log(
            LogType.GATT,
            LogLevel.WARNING,
            connectionHandler.TAG,
            "Ticket response timeout fired for $connectionId/$readerId/${ticketToken.toCode()}",
            connectionId,
            readerId
        )
        ErrorReporter.report(
            MibeFenError.TICKET_TRANSMISSION_ERROR,
            MibeFenPlugin.context,
            "NO_LOG"
        )
        connectionHandler.gattManager.stop()
        // clear() runs on the shared singleton with no ticket argument, so it does not target this
        // token alone.
        TicketRegistry.getInstance().clear()
        // This runs after the GATT stop and registry clear, so the disconnected status is only
        // published once the teardown is done.
        GattConnectionService.updateDeviceStatus(
            connectionHandler,
            connectionId,
            readerId,
            ticketToken,
            ConnectionStatus.DISCONNECTED_WITH_PASSAGE
        )
    }
}
