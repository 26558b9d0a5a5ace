/*
 * Handles an antenna's reader evaluation timeout, which drops the connection only when another
 * gate is also in progress. In that case it marks the antenna DISCONNECTED_WITH_ERROR, releasing
 * the gate and its timeouts, and asks the GATT manager to disconnect the antenna's beacon id.
 * Otherwise it only logs, and the connection and all state stay as they were.
 */
package app.ble.connection

import ble.beacon.BeaconIdFormatter
import com.evberel.mibefen_plugin.enums.ConnectionStatus
import com.evberel.mibefen_plugin.enums.LogLevel
import gatt.GateId
import gatt.toCode

class ReaderEvaluationTimeoutAction(
    private val service: GattConnectionService,
    private val companyId: String,
    private val deviceId: String,
    private val gattId: String
): () -> Unit {
    override fun invoke() {
        // This gate itself does not count. For example, a set of {(1,2)} while handling gate (1,2)
        // gives false, but {(1,2),(1,5)} gives true.
        if (service.gateAccessSet.any { it != GateId(companyId, deviceId) }) {
            service.logger.d {
                "Reader evaluation timeout fired for $companyId/$deviceId/${gattId.toCode()}."
            }
            GattConnectionService.log(
                LogLevel.WARNING,
                "Reader evaluation timeout fired for $companyId/$deviceId/${gattId.toCode()}" +
                        " and connected to at least one other gate",
                companyId,
                deviceId
            )
            GattConnectionService.updateDeviceStatus(service, companyId, deviceId, gattId, ConnectionStatus.DISCONNECTED_WITH_ERROR)
            service.gattManager.disconnect(
                BeaconIdFormatter.buildBeaconId(companyId, deviceId, gattId)
            )
        } else {
            service.logger.d {
                "Reader evaluation timeout fired for $companyId/$deviceId/${gattId.toCode()}" +
                        " and not connected to any other gate"
            }
            GattConnectionService.log(
                LogLevel.WARNING,
                "Reader evaluation timeout fired for $companyId/$deviceId/${gattId.toCode()}" +
                        " and not connected to any other gate",
                companyId,
                deviceId
            )
        }
    }
}
