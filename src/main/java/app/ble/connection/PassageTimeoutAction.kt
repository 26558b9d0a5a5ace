/*
 * Handles an antenna's passage timeout. It logs a warning both to the debug logger and to the
 * gate's data log, then resets the GATT manager. Next it marks the antenna FAILED_WITH_ERROR
 * through updateDeviceStatus, which also releases the gate and cancels its timeouts. Finally it
 * reports PASSAGE_TIMEOUT with the "NO_LOG" argument.
 */
package app.ble.connection

import com.evberel.mibefen_plugin.MibeFenPlugin
import com.evberel.mibefen_plugin.enums.ConnectionStatus
import com.evberel.mibefen_plugin.enums.LogLevel
import com.evberel.mibefen_plugin.enums.MibeFenError
import gatt.toCode

class PassageTimeoutAction(
    private val service: GattConnectionService,
    private val companyId: String,
    private val deviceId: String,
    private val gattId: String
): () -> Unit {
    override fun invoke() {
        service.logger.d {
            "Passage timeout fired for $companyId/$deviceId/${gattId.toCode()}"
        }
        GattConnectionService.log(
            LogLevel.WARNING,
            "Passage timeout fired for $companyId/$deviceId/${gattId.toCode()}",
            companyId,
            deviceId
        )
        service.gattManager.reset()
        //this is the final status before removal of the ID
        //in updateDeviceStatus()
        GattConnectionService.updateDeviceStatus(service, companyId, deviceId, gattId,
            ConnectionStatus.FAILED_WITH_ERROR)

        ErrorReporter.report(
            MibeFenError.PASSAGE_TIMEOUT,
            MibeFenPlugin.context,
            "NO_LOG"
        )
    }
}
