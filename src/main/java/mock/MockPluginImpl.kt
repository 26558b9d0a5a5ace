/*
 * Each scenario method builds a step list and passes it to custom, which queues one task on a
 * single-thread executor. For each step, the task sleeps the step's delay and then calls the
 * callback that matches the step's non-null part. With one thread, a scenario starts only after
 * the previous one's last step. The callbacks are read when each step fires, so listeners
 * registered after a scenario was queued still get its later steps, and steps fired before any
 * registration reach nobody.
 */
package mock

import com.evberel.mibefen_plugin.callback.ErrorUpdateCallback
import com.evberel.mibefen_plugin.callback.EventUpdateCallback
import com.evberel.mibefen_plugin.callback.StateUpdateCallback
import com.evberel.mibefen_plugin.enums.MibeFenError
import com.evberel.mibefen_plugin.enums.MibeFenEvent
import com.evberel.mibefen_plugin.enums.MibeFenState
import com.evberel.mibefen_plugin.mock.DelayConfig
import com.evberel.mibefen_plugin.mock.MibeFenMock
import java.time.Duration
import java.util.concurrent.Executors

/**
 * The mock that MibeFenPlugin.mock() hands out: each scenario is a list of steps replayed on one
 * background thread to the callbacks given to registerListeners, each step after its own wait
 * from DelayConfig. Scenarios asked for while one is playing follow it in order.
 */
object MockPluginImpl : MibeFenMock {
    /**
     * Null until registerListeners is called; while a callback is null, steps of its kind fire
     * nothing.
     */
    private var errorCallback: ErrorUpdateCallback? = null
    private var eventCallback: EventUpdateCallback? = null
    private var stateCallback: StateUpdateCallback? = null
    /**
     * One thread, so two scenarios never interleave their steps.
     */
    private val player = Executors.newSingleThreadExecutor()

    /**
     * Two state steps, with delays that add up: if delayBeforePreparing is 1 s and
     * delayBeforeRunning is 2 s, RUNNING arrives about 3 s after the task starts.
     */
    override fun startup(delayConfig: DelayConfig) = custom(
        listOf(ErrorEventStateWrapper(MibeFenState.PREPARING), ErrorEventStateWrapper(MibeFenState.RUNNING)),
        delayConfig
    )

    /**
     * Mixes callbacks in one order: a state, then the DEVICE_OFFLINE error after
     * delayBeforeDeviceOffline, then the RUNNING_WITH_ISSUES state.
     */
    override fun offlineStartup(delayConfig: DelayConfig) = custom(
        listOf(
            ErrorEventStateWrapper(MibeFenState.PREPARING),
            ErrorEventStateWrapper(MibeFenError.DEVICE_OFFLINE),
            ErrorEventStateWrapper(MibeFenState.RUNNING_WITH_ISSUES)
        ),
        delayConfig
    )

    override fun ticketInvalid(delayConfig: DelayConfig) = custom(
        listOf(ErrorEventStateWrapper(MibeFenError.TICKET_INVALID)),
        delayConfig
    )

    /**
     * Six steps that cross between the state and event callbacks, ending with the OFF state.
     */
    override fun fullLifecycleWithPassage(delayConfig: DelayConfig) = custom(
        listOf(
            ErrorEventStateWrapper(MibeFenState.PREPARING),
            ErrorEventStateWrapper(MibeFenState.RUNNING),
            ErrorEventStateWrapper(MibeFenEvent.TICKET_PASSED),
            ErrorEventStateWrapper(MibeFenEvent.TICKET_VALID),
            ErrorEventStateWrapper(MibeFenEvent.GATE_ACCESS_COMPLETED),
            ErrorEventStateWrapper(MibeFenState.OFF)
        ),
        delayConfig
    )

    /**
     * Events only, so no state callback fires during this scenario.
     */
    override fun cleanPassage(delayConfig: DelayConfig) = customEvents(
        listOf(MibeFenEvent.TICKET_PASSED, MibeFenEvent.TICKET_VALID, MibeFenEvent.GATE_ACCESS_COMPLETED),
        delayConfig
    )

    override fun custom(errorEventStateWrapperItems: List<ErrorEventStateWrapper>, delayConfig: DelayConfig) {
        // Copies the list, so a caller changing its own list after this call leaves the queued
        // scenario as it was.
        val steps = errorEventStateWrapperItems.toList()
        // Returns at once, and the steps play later on the player thread.
        player.execute {
            for (step in steps) {
                // The wait comes before each step, so the first step also waits. A negative delay
                // makes sleep throw, which ends the rest of that scenario.
                Thread.sleep(delayOf(step, delayConfig).toMillis())
                // The public constructors set exactly one of the three parts, so exactly one of
                // these three lines can fire per step.
                step.error?.let { errorCallback?.onErrorUpdate(it) }
                step.event?.let { eventCallback?.onEventUpdate(it) }
                step.state?.let { stateCallback?.onStateUpdate(it) }
            }
        }
    }

    /**
     * An empty list queues a task that plays nothing.
     */
    override fun customErrors(errors: List<MibeFenError>, delayConfig: DelayConfig) =
        custom(errors.map { ErrorEventStateWrapper(it) }, delayConfig)

    override fun customEvents(events: List<MibeFenEvent>, delayConfig: DelayConfig) =
        custom(events.map { ErrorEventStateWrapper(it) }, delayConfig)

    override fun customStates(states: List<MibeFenState>, delayConfig: DelayConfig) =
        custom(states.map { ErrorEventStateWrapper(it) }, delayConfig)

    /**
     * Registering again replaces all three callbacks, and a scenario already playing uses the new
     * ones from its next step.
     */
    override fun registerListeners(
        errorCallback: ErrorUpdateCallback,
        eventCallback: EventUpdateCallback,
        stateChangeCallback: StateUpdateCallback
    ) {
        this.errorCallback = errorCallback
        this.eventCallback = eventCallback
        this.stateCallback = stateChangeCallback
    }

    /**
     * Chooses the delay from the step's set part, checking the error first, then the event, then
     * the state. Each inner when lists every constant, so a constant added to one of these enums
     * needs a delay here before this compiles.
     */
    private fun delayOf(step: ErrorEventStateWrapper, config: DelayConfig): Duration = when {
        step.error != null -> when (step.error) {
            MibeFenError.LOCATION_PERMISSION_MISSING -> config.delayBeforeLocationPermissionMissing
            MibeFenError.LOCATION_SERVICES_DISABLED -> config.delayBeforeLocationServicesDisabled
            MibeFenError.BLUETOOTH_NOT_ACTIVE -> config.delayBeforeBluetoothNotActive
            MibeFenError.BLUETOOTH_PERMISSION_MISSING -> config.delayBeforeBluetoothPermissionMissing
            MibeFenError.BATTERY_OPTIMIZATION_ACTIVE -> config.delayBeforeBatteryOptimizationActive
            MibeFenError.DEVICE_OFFLINE -> config.delayBeforeDeviceOffline
            MibeFenError.TICKET_NOT_VALID_FOR_COMPANY -> config.delayBeforeTicketNotValidForCompany
            MibeFenError.TICKET_DOWNLOAD_LIMIT_EXCEEDED -> config.delayBeforeTicketDownloadLimitExceeded
            MibeFenError.UNSUPPORTED_DEVICE -> config.delayBeforeUnsupportedDevice
            MibeFenError.GENERAL_ERROR -> config.delayBeforeGeneralError
            MibeFenError.TICKET_INVALID -> config.delayBeforeTicketInvalid
            MibeFenError.INVALID_TICKET_URL -> config.delayBeforeInvalidTicketUrl
            MibeFenError.INVALID_MIBEFEN_TOKEN -> config.delayBeforeInvalidMibeFenToken
            MibeFenError.PLUGIN_OUTDATED -> config.delayBeforePluginOutdated
            MibeFenError.PLUGIN_OUTDATED_SOON -> config.delayBeforePluginOutdatedSoon
            MibeFenError.TICKET_TRANSMISSION_ERROR -> config.delayBeforeTicketTransmissionError
            MibeFenError.PASSAGE_TIMEOUT -> config.delayBeforePassageTimeout
            MibeFenError.TICKET_PARSING_ERROR -> config.delayBeforeTicketParsingError
            MibeFenError.UNKNOWN_DEVICE -> config.delayBeforeUnknownDevice
            MibeFenError.INSUFFICIENT_BATTERY -> config.delayBeforeInsufficientBattery
            MibeFenError.RFID_DETECTED -> config.delayBeforeRfidDetected
            MibeFenError.BLE_NOT_AVAILABLE -> config.delayBeforeBleNotAvailable
            MibeFenError.TICKET_CHECK_ERROR_AREA_FULL -> config.delayBeforeTicketErrorAreaFull
            MibeFenError.TICKET_CHECK_ERROR_WRONG_LOCATION -> config.delayBeforeTicketErrorWrongLocation
            MibeFenError.TICKET_CHECK_ERROR_WRONG_TIME -> config.delayBeforeTicketErrorWrongTime
            MibeFenError.TICKET_CHECK_ERROR_BLOCKED -> config.delayBeforeTicketErrorBlocked
            MibeFenError.TICKET_CHECK_ERROR_DOUBLE_USAGE -> config.delayBeforeTicketErrorDoubleUsage
            MibeFenError.TICKET_CHECK_ERROR_EXPIRED -> config.delayBeforeTicketErrorExpired
            MibeFenError.TICKET_CHECK_ERROR_TOO_LESS_REMAINING_VALUE -> config.delayBeforeTicketErrorTooLessRemainingValue
            MibeFenError.TICKET_CHECK_ERROR_TICKET_UNKNOWN -> config.delayBeforeTicketErrorTicketUnknown
            MibeFenError.TICKET_CHECK_ERROR_TICKET_INVALID_HERE_NOW -> config.delayBeforeTicketErrorInvalidHereNow
        }
        step.event != null -> when (step.event) {
            MibeFenEvent.TICKET_PASSED -> config.delayBeforeTicketPassed
            MibeFenEvent.GATE_ACCESS_TRIGGERED -> config.delayBeforeGateAccessTriggered
            MibeFenEvent.GATE_IN_USE -> config.delayBeforeGateGateInUse
            MibeFenEvent.GATE_ACCESS_COMPLETED -> config.delayBeforeGateAccessCompleted
            MibeFenEvent.TICKET_VALID -> config.delayBeforeTicketValid
        }
        else -> when (step.state!!) {
            MibeFenState.OFF -> config.delayBeforeOff
            MibeFenState.PREPARING -> config.delayBeforePreparing
            MibeFenState.RUNNING -> config.delayBeforeRunning
            MibeFenState.RUNNING_WITH_ISSUES -> config.delayBeforeRunningWithIssues
        }
    }
}
