package app.ble.connection

import app.service.ActivationManagerApi
import app.service.KeyValueStore
import app.service.MibeFenListener
import ble.beacon.ManufacturerFilter
import com.evberel.mibefen_plugin.MibeFenPlugin
import com.evberel.mibefen_plugin.enums.ConnectionStatus
import com.evberel.mibefen_plugin.enums.LogLevel
import com.evberel.mibefen_plugin.enums.MibeFenError
import com.evberel.mibefen_plugin.enums.MibeFenEvent
import com.evberel.mibefen_plugin.`object`.dto.logging.ConnectionDto
import gatt.GateAntennaId
import gatt.GateId
import java.util.Collections

class GattConnectionService(
    val sdGattManager: MibeFenListener,
    private val timeoutManager: KeyValueStore,
    private val pluginStateService: ActivationManagerApi) {

    val logger = ManufacturerFilter.Factory.fromTag("HyloGattConnectionServiceImpl")
    private var lastDeviceId: String? = null
    private var ready: Boolean = true
    /**
     * Keyed by (companyId, deviceId, gattId); synchronized because timeout callbacks run on
     * scheduler threads.
     */
    private val deviceConnectionMap =
        Collections.synchronizedMap(mutableMapOf<Triple<String, String, String>, ConnectionDto>())
    companion object {
        // Codes treated as ignorable; membership is by exact string match.
        val ignoredCodes =
            setOf<String>("0", "22", "19", "21")
        // Process-wide instance wired to TimeoutManager for both timeouts and as the store the
        // GATT manager receives.
        val INSTANCE = GattConnectionService(
            NrfGattManager(MibeFenPlugin.getContext(), TimeoutManager),
            TimeoutManager,
            ActivationManager.getInstance()
        )

        // Records the final status for one antenna and then drops its passage key, gate access
        // entry and both pending timeouts.
        fun updateDeviceStatus(
            gattConnectionService: GattConnectionService,
            companyId: String,
            deviceId: String,
            gattId: String,
            status: ConnectionStatus
        ) {
            // Only updates an existing entry; an unknown triple is left absent rather than
            // created.
            updateDto(gattConnectionService.deviceConnectionMap, Triple(companyId, deviceId, gattId)){
                it.ticketValidationResponseTimestamp = System.currentTimeMillis()
                it.status = status
                it
            }
            gattConnectionService.passageKeys.remove(GateAntennaId(companyId, deviceId, gattId))
            gattConnectionService.gateAccessSet.remove(GateId(companyId, deviceId))
            // Removing a timeout also cancels its future, so neither the response nor the passage
            // action fires afterwards.
            gattConnectionService.timeoutManager.remove(TimeoutKeys.responseTimeoutId(companyId, deviceId, gattId))
            gattConnectionService.timeoutManager.remove(TimeoutKeys.passageTimeoutId(companyId, deviceId, gattId))
        }

        fun logError(companyId: String, deviceId: String, error: MibeFenError){
            val dataLogger = DataLogger.getInstance()
            val record = (ActivationManager.getInstance() as ActivationManager).getGateRecord(companyId, deviceId)
            dataLogger.logGate(error.logLevel, error.formattedString, record)
            ErrorReporter.report(error, MibeFenPlugin.getContext())
        }
        
        fun log(level: LogLevel, message: String, companyId: String, deviceId: String){
            DataLogger.getInstance().logGate(level, message, (ActivationManager.getInstance() as ActivationManager).getGateRecord(companyId, deviceId))
        }

        // Merges the error into the gate's set through compute, so the first error for a gate
        // creates the set.
        fun addBlurredError(
            map: MutableMap<GateId, MutableSet<MibeFenError>>,
            gateId: GateId,
            error: MibeFenError
        ) {
            map.compute(gateId, ErrorSetAccumulator(error))
        }

        fun addBlurredEvent(
            map: MutableMap<GateId, MutableSet<MibeFenEvent>>,
            gateId: GateId,
            event: MibeFenEvent
        ) {
            map.compute(gateId, EventSetAccumulator(event))
        }

        // No-op when id has no entry; the read and write are two separate map calls, not one
        // atomic step.
        private fun updateDto(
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
     * Starts at zero for each service instance.
     */
    private var sequence = 0

    val gateAccessSet = Collections.synchronizedSet(mutableSetOf<GateId>())
    private val passageKeys = Collections.synchronizedSet(mutableSetOf<GateAntennaId>())
    private val gateEventsBlurredSet = Collections.synchronizedMap(mutableMapOf<GateId, MutableSet<MibeFenEvent>>())
    private val gateErrorsBlurredSet = Collections.synchronizedMap(mutableMapOf<GateId, MutableSet<MibeFenError>>())

    /**
     * True when no set exists for the gate, so an unseen gate never blurs anything.
     */
    private fun isErrorNotBlurred(gateId: GateId, error: MibeFenError): Boolean =
        !(gateErrorsBlurredSet[gateId]?.contains(error) ?: false)

    private fun isEventNotBlurred(gateId: GateId, event: MibeFenEvent): Boolean =
        !(gateEventsBlurredSet[gateId]?.contains(event) ?: false)

    /**
     * Keys embed all three ids, so timeouts for different antennas of one device never replace
     * each other.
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
        // The handler receives this instance before construction finishes, so it must not rely on
        // state declared after this block.
        sdGattManager.setEventListener(GateStateHandler(this))
    }



    fun markTicketSent(
        timeout: Long,
        companyId: String,
        deviceId: String,
        gattId: String,
        unexpectedDisconnect: ConnectionStatus
    ) {
        // Blocks further sends until the fixed ticket-sent timer fires; scheduling again under the
        // same id restarts that timer.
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
