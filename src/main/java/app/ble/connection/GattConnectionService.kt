/*
 * Opens GATT connections to a gate's antennas and keeps per-antenna logging state. connect creates
 * one ConnectionDto per antenna in deviceConnectionMap, keyed by Triple(companyId, deviceId,
 * gattId), and hands the MibeFenListener a PendingState holding that antenna's SendTicketData. A
 * GattListener built on this service becomes gattManager's event listener at construction.
 * gateAccessSet keeps a gate from being connected twice until updateDeviceStatus or markTicketSent
 * releases it along with its passage key and timeouts. markTicketSent also clears ready, which
 * blocks connect until its timer fires.
 */
package app.ble.connection

import app.service.ActivationManagerApi
import app.service.KeyValueStore
import app.service.MibeFenListener
import app.gate.GateRecord
import ble.beacon.BeaconIdFormatter
import ble.beacon.ManufacturerFilter
import com.evberel.mibefen_plugin.MibeFenPlugin
import com.evberel.mibefen_plugin.enums.ConnectionStatus
import com.evberel.mibefen_plugin.enums.LogLevel
import com.evberel.mibefen_plugin.enums.MibeFenError
import com.evberel.mibefen_plugin.enums.MibeFenEvent
import com.evberel.mibefen_plugin.`object`.dto.logging.ConnectionDto
import gatt.GateAntennaId
import gatt.GateId
import gatt.PendingState
import gatt.SendId
import gatt.SendTicketData
import gatt.toCode
import java.time.LocalDateTime
import java.util.Collections

class GattConnectionService(
    @JvmField val gattManager: MibeFenListener,
    val timeoutManager: KeyValueStore,
    val pluginStateService: ActivationManagerApi) {

    val TAG = "HyloGattConnectionServiceImpl"
    val logger = ManufacturerFilter.fromTag(TAG)
    private var lastDeviceId: String? = null
    /**
     * Cleared by markTicketSent and set back by the TIMER_ID_TICKET_SENT callback; while false,
     * connect returns without doing anything.
     */
    private var ready: Boolean = true
    /**
     * Entries are created in connect; updateDto changes existing entries in place and never adds
     * one.
     */
    @JvmField val deviceConnectionMap =
        Collections.synchronizedMap(mutableMapOf<Triple<String, String, String>, ConnectionDto>())
    companion object {
        // The gatt ids of a gate's antennas, which the service connects to.
        val antennaGattIds =
            setOf<String>("0", "22", "19", "21")
        // Building this instance runs init, which registers the listener on its ClientSession.
        @JvmField val INSTANCE = GattConnectionService(
            ClientSession(MibeFenPlugin.context, TimeoutManager),
            TimeoutManager,
            ActivationManager.getInstance()
        )

        // Stamps the response time and final status on the antenna's dto, then releases the gate.
        // It removes the passage key and the GateId, so connect can reach the gate again, and
        // removes both timeouts. This is the same cleanup as markTicketSent, but ready is left
        // unchanged.
        fun updateDeviceStatus(
            gattConnectionService: GattConnectionService,
            companyId: String,
            deviceId: String,
            gattId: String,
            status: ConnectionStatus
        ) {
            // The lambda returns the mutated dto because updateDto stores whatever the function
            // returns.
            updateDto(gattConnectionService.deviceConnectionMap, Triple(companyId, deviceId, gattId)){
                it.ticketValidationResponseTimestamp = System.currentTimeMillis()
                it.status = status
                it
            }
            gattConnectionService.passageKeys.remove(GateAntennaId(companyId, deviceId, gattId))
            gattConnectionService.gateAccessSet.remove(GateId(companyId, deviceId))
            gattConnectionService.timeoutManager.remove(TimeoutKeys.responseTimeoutId(companyId, deviceId, gattId))
            gattConnectionService.timeoutManager.remove(TimeoutKeys.passageTimeoutId(companyId, deviceId, gattId))
        }

        // Logs the error's formatted text at its own level against the gate record looked up by
        // company and device id, then reports it.
        fun logError(companyId: String, deviceId: String, error: MibeFenError){
            val dataLogger = DataLogger.getInstance()
            val record = ActivationManager.get().getGate(companyId, deviceId)
            dataLogger.logGate(error.logLevel, error.formattedString, record)
            ErrorReporter.report(error, MibeFenPlugin.context)
        }
        
        fun log(level: LogLevel, message: String, companyId: String, deviceId: String){
            DataLogger.getInstance().logGate(level, message, ActivationManager.get().getGate(companyId, deviceId))
        }

        // compute on the synchronized map runs the merge under its lock. existing is null when the
        // gate has no set yet, and toMutableSet always stores a fresh set.
        fun addBlurredError(
            map: MutableMap<GateId, MutableSet<MibeFenError>>,
            gateId: GateId,
            error: MibeFenError
        ) {
            map.compute(gateId) { id, existing -> ErrorSetAccumulator(error)(id, existing).toMutableSet() }
        }

        fun addBlurredEvent(
            map: MutableMap<GateId, MutableSet<MibeFenEvent>>,
            gateId: GateId,
            event: MibeFenEvent
        ) {
            map.compute(gateId) { id, existing -> EventSetAccumulator(event)(id, existing).toMutableSet() }
        }

        // The function is applied only when id is present. A late update for an unknown or already
        // replaced antenna is ignored instead of creating a dto.
        fun updateDto(
            dtoMap: MutableMap<Triple<String, String, String>, ConnectionDto>,
            id: Triple<String, String, String>,
            updateDtoFun: (ConnectionDto) -> ConnectionDto,
        ){
            dtoMap[id]?.let {
                dtoMap[id] = updateDtoFun(it)
            }
        }
    }
    /**
     * Pre-incremented for each antenna's send id, so the first two are "<sessionId>/1" and
     * "<sessionId>/2"; this class never resets it.
     */
    @JvmField var sequence = 0

    /**
     * add returning false is what makes connect skip a gate that is already in progress.
     */
    @JvmField val gateAccessSet = Collections.synchronizedSet(mutableSetOf<GateId>())
    @JvmField val passageKeys = Collections.synchronizedSet(mutableSetOf<GateAntennaId>())
    @JvmField val gateEventsBlurredSet = Collections.synchronizedMap(mutableMapOf<GateId, MutableSet<MibeFenEvent>>())
    @JvmField val gateErrorsBlurredSet = Collections.synchronizedMap(mutableMapOf<GateId, MutableSet<MibeFenError>>())

    /**
     * Example: with no set for the gate, or a set lacking the error, this returns true; once the
     * error has been added, it returns false.
     */
    fun isErrorNotBlurred(gateId: GateId, error: MibeFenError): Boolean =
        !(gateErrorsBlurredSet[gateId]?.contains(error) ?: false)

    fun isEventNotBlurred(gateId: GateId, event: MibeFenEvent): Boolean =
        !(gateEventsBlurredSet[gateId]?.contains(event) ?: false)

    /**
     * Each key embeds company, device and gatt id, so every antenna gets its own timer. Cleanup
     * code can rebuild the exact key from those three ids.
     */
    object TimeoutKeys {
        fun passageTimeoutId(companyId: String, deviceId: String, gattId: String) =
            "PASSAGE_TIMEOUT/${companyId}/${deviceId}/${gattId}"

        fun readerEvaluationTimeoutId(companyId: String, deviceId: String, gattId: String) =
            "READER_EVALUATION_TIMEOUT_ID/${companyId}/${deviceId}/${gattId}"

        fun responseTimeoutId(companyId: String, deviceId: String, gattId: String) =
            "RESPONSE_TIMEOUT_ID/${companyId}/${deviceId}/${gattId}"

    }

    init {
        gattManager.setEventListener(GattListener(this))
    }

    /**
     * Connects to every antenna of the gate that the GATT manager accepts, to send each the
     * session's ticket. Nothing is connected while the ticket-sent timer of markTicketSent runs,
     * nor to a gate already connected.
     */
    fun connect(gate: GateRecord) {
        // The as cast throws ClassCastException if the service is not an ActivationManager.
        val manager = pluginStateService as ActivationManager
        val ticket = manager.ticket ?: return
        // ready is checked first, so a blocked call never adds the gate. Otherwise add both tests
        // for a duplicate and marks the gate in one step.
        if (!ready || !gateAccessSet.add(GateId(gate.companyId, gate.deviceId))) return
        lastDeviceId = gate.deviceId
        val parameters = manager.getInitParameters().algorithmParameter
        // One timestamp is taken for the whole gate, so every antenna's ticket data carries the
        // same trigger date and time.
        val now = LocalDateTime.now()
        antennaGattIds.filter { gattManager.canConnect(gate.companyId, gate.deviceId, it) }.forEach { gattId ->
            deviceConnectionMap[Triple(gate.companyId, gate.deviceId, gattId)] = ConnectionDto().also {
                it.antennaId = gattId.toCode()
                // toInt throws NumberFormatException if an id is not a decimal integer.
                it.gateCompanyId = gate.companyId.toInt()
                it.gateDeviceId = gate.deviceId.toInt()
                it.gateType = gate.gateType
            }
            // The gattId is passed as gattBeaconId. Null thresholds fall back to -127.
            val ticketData = SendTicketData(
                gate.companyId, gate.deviceId, gattId, SendId("${manager.sessionId}/${++sequence}"), ticket.barcode,
                parameters.evaluationThreshold ?: -127, parameters.disconnectThreshold ?: -127,
                triggerDate = now.toLocalDate(), triggerTimestamp = now.toLocalTime()
            )
            gattManager.connect(PendingState(
                GateAntennaId(gate.companyId, gate.deviceId, gattId), ticketData,
                BeaconIdFormatter.buildBeaconId(gate.companyId, gate.deviceId, gattId)
            ))
        }
    }



    /**
     * Blocks connect for timeout milliseconds, then applies the same per-antenna cleanup as
     * updateDeviceStatus with the given status. With TimeoutManager, a repeated call cancels the
     * pending timer and starts a new one.
     */
    fun markTicketSent(
        timeout: Long,
        companyId: String,
        deviceId: String,
        gattId: String,
        unexpectedDisconnect: ConnectionStatus
    ) {
        // ready is cleared before the timer is scheduled, so even a zero timeout's callback cannot
        // have its true overwritten afterward.
        ready = false
        timeoutManager.schedule("TIMER_ID_TICKET_SENT", timeout){
            logger.d { "resetting ready status" }
            ready = true
        }
        updateDto(deviceConnectionMap, Triple(companyId, deviceId, gattId)) {
            it.ticketValidationResponseTimestamp = System.currentTimeMillis()
            it.status = unexpectedDisconnect
            it
        }
        passageKeys.remove(GateAntennaId(companyId, deviceId, gattId))
        gateAccessSet.remove(GateId(companyId, deviceId))
        timeoutManager.remove(TimeoutKeys.responseTimeoutId(companyId, deviceId, gattId))
        timeoutManager.remove(TimeoutKeys.passageTimeoutId(companyId, deviceId, gattId))
    }
}
