/*
 * Turns each GATT event from a gate connection into bookkeeping on one shared
 * GattConnectionService. That bookkeeping covers per-antenna DTO updates in deviceConnectionMap,
 * blur sets that are checked before an event or error is acted on and filled right after, the
 * passageKeys and gateAccessSet collections, and named timers in its timeoutManager. Gate
 * responses are split by GattEvaluationResult kind, and lifecycle states by GattConnectionState2,
 * imported as GattConnectionState. The timers link the response handlers: Ready starts a 4 s
 * reader-evaluation timer and TicketPassed a 3 s response timer; Skipped swaps the response timer
 * for a 15 s passage timer, and Evaluating or Timeout remove both. Evaluating, Timeout, Started,
 * Stopped, Cancelled, Empty and the nine ticket-check errors each end by passing a delay and a
 * final ConnectionStatus to markTicketSent, and all of them except Evaluating first disconnect the
 * antenna's beacon id.
 */
package app.ble.connection

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import ble.beacon.BeaconIdFormatter
import com.evberel.mibefen_plugin.MibeFenPlugin
import com.evberel.mibefen_plugin.enums.ConnectionStatus
import com.evberel.mibefen_plugin.enums.InfoEvent
import com.evberel.mibefen_plugin.enums.LogLevel
import com.evberel.mibefen_plugin.enums.MibeFenError
import com.evberel.mibefen_plugin.enums.MibeFenEvent
import com.evberel.mibefen_plugin.`object`.dto.logging.LogDto
import com.evberel.mibefen_plugin.`object`.dto.logging.ReaderEvaluationResult
import gatt.GateAntennaId
import gatt.GateId
import gatt.GattConnectionState2 as GattConnectionState
import gatt.GattEvaluationResult
import gatt.GattEvent
import gatt.toCode

/**
 * A listener for GATT events that handles various responses and lifecycle events.
 *
 * @property service The GattConnectionService instance to interact with.
 */
internal class GattListener(
    private val service: GattConnectionService
) : (GattEvent) -> Unit {

    /**
     * Invoke method called when a GattEvent occurs.
     *
     * Handles different types of GattEvent responses and lifecycle events.
     *
     * @param gattEvent The event received from the GATT connection.
     */
    override fun invoke(gattEvent: GattEvent) {
        // GattResponse and LifeCycleEvent both carry the companyId, deviceId and gattId that key
        // deviceConnectionMap and build every timer id. LifeCycleError and Reset are consumed with
        // no effect.
        when (gattEvent) {
            /** Handle GATT responses from devices. */
            is GattEvent.GattResponse -> {
                // These values are unpacked once so that every response branch below works from
                // the same three keys and the same evaluated payload.
                val companyId = gattEvent.companyId
                val deviceId = gattEvent.deviceId
                val gattId = gattEvent.gattId
                val response = gattEvent.response

                // GateId, built from company and device, scopes the blur sets and gateAccessSet to
                // the whole gate. GateAntennaId adds gattId so that passageKeys is scoped to a
                // single antenna.
                val gateId = GateId(companyId, deviceId)
                val gateAntennaId = GateAntennaId(companyId, deviceId, gattId)
                // This beacon id string is the target of every gattManager.disconnect call in the
                // response branches, whether the call is made inline or through
                // handleUnsuccessfulResponse.
                val macAddress =
                    BeaconIdFormatter.buildBeaconId(companyId, deviceId, gattId)

                // Results with no branch of their own fall to else and are dropped. A return
                // inside any branch leaves invoke entirely, which is safe here because no code
                // follows the outer when.
                when (response) {
                    is GattEvaluationResult.NotEvaluated -> {
                        // NotEvaluated only stamps the acknowledgment time on this antenna's DTO.
                        // It touches no timer, blur set or log.
                        val triple = Triple(companyId, deviceId, gattId)
                        GattConnectionService.updateDto(service.deviceConnectionMap, triple, AckTimestampUpdate)
                    }

                    is GattEvaluationResult.TicketPassed -> {
                        // This is the blur guard. When isEventNotBlurred returns false, the whole
                        // branch is skipped, including the vibration and the timers. Otherwise
                        // TICKET_PASSED is recorded for the gate before any logging, reporting or
                        // scheduling runs.
                        if (!service.isEventNotBlurred(gateId, MibeFenEvent.TICKET_PASSED)) return
                        GattConnectionService.addBlurredEvent(
                            service.gateEventsBlurredSet,
                            gateId,
                            MibeFenEvent.TICKET_PASSED
                        )
                        // Marks this antenna as having a passage under way. The entry is removed
                        // again by ThresholdEvaluationForceDisconnect or by the Disconnected
                        // lifecycle state for the same antenna.
                        service.passageKeys.add(gateAntennaId)

                        // The log text joins the event's formatted string, the antenna code and
                        // the gate's name, and the gate is looked up through ActivationManager by
                        // company and device.
                        DataLogger.getInstance().logGate(
                            InfoEvent.TICKET_PASSED.logLevel,
                            InfoEvent.TICKET_PASSED.formattedString + " | antenna " + gattId.toCode() + " | " +
                                    ActivationManager.get()
                                        .getGate(companyId, deviceId).name,
                            ActivationManager.get().getGate(companyId, deviceId)
                        )

                        ErrorReporter.report(MibeFenEvent.TICKET_PASSED, MibeFenPlugin.context)

                        // Sends the same beacon id as macAddress to the GATT manager's passage
                        // log.
                        service.gattManager.logTicketPassed(
                            BeaconIdFormatter.buildBeaconId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        NotificationHelper.getInstance()
                        val context = MibeFenPlugin.context
                        // The device vibrates only while the app is in the foreground. Under
                        // Android's VibrationEffect.createWaveform, timings alternate off and on
                        // starting with off: a 0 ms wait, 50 ms on, 50 ms off, then 200 ms on. The
                        // repeat index of -1 plays the pattern once.
                        if (ActivationManager.get().isForeground) {
                            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                                .vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 50L, 50L, 200L), -1))
                        }

                        // Cancels the reader-evaluation timers of every id in antennaGattIds for
                        // this gate, not just the antenna that passed, so no other antenna's
                        // timeout fires after the passage.
                        GattConnectionService.antennaGattIds.forEach { code ->
                            service.timeoutManager.remove(
                                GattConnectionService.TimeoutKeys.readerEvaluationTimeoutId(
                                    companyId,
                                    deviceId,
                                    code
                                )
                            )
                        }

                        // Starts the 3000 ms response timer for this antenna. Skipped, Evaluating,
                        // Timeout, Started, Stopped, Cancelled, Empty, the Failed state and every
                        // ticket-check error remove this id. If none of them removes it first,
                        // TicketTimeoutAction is what runs after 3 s.
                        service.timeoutManager.schedule(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(companyId, deviceId, gattId),
                            3_000L,
                            TicketTimeoutAction(service, companyId, deviceId, gattId)
                        )
                    }

                    is GattEvaluationResult.Skipped -> {
                        // Skipped is handled as TICKET_VALID and follows the same blur pattern:
                        // the branch is skipped when isEventNotBlurred is false, and otherwise the
                        // event is recorded for the gate first.
                        if (!service.isEventNotBlurred(gateId, MibeFenEvent.TICKET_VALID)) return
                        GattConnectionService.addBlurredEvent(
                            service.gateEventsBlurredSet,
                            gateId,
                            MibeFenEvent.TICKET_VALID
                        )
                        // The response timer started by TicketPassed is removed before the passage
                        // timer is scheduled. Along this path, only one of the two timers is
                        // pending for this antenna at a time.
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        // Clears the shared TicketRegistry singleton. Evaluating and Timeout clear
                        // it as well.
                        TicketRegistry.getInstance().clear()
                        // Opens a 15 000 ms window for the passage. Evaluating and Timeout remove
                        // this id; if neither arrives in time, PassageTimeoutAction runs.
                        service.timeoutManager.schedule(
                            GattConnectionService.TimeoutKeys.passageTimeoutId(companyId, deviceId, gattId),
                            15_000L,
                            PassageTimeoutAction(
                                service,
                                companyId,
                                deviceId,
                                gattId
                            )
                        )

                        // Stamps the ticket validation time on this antenna's DTO.
                        val triple = Triple(companyId, deviceId, gattId)
                        GattConnectionService.updateDto(
                            service.deviceConnectionMap,
                            triple,
                            TicketValidationTimestampUpdate
                        )

                        // Logging and reporting come only after both timers and the DTO have been
                        // updated.
                        DataLogger.getInstance().logGate(
                            InfoEvent.TICKET_VALID.logLevel,
                            InfoEvent.TICKET_VALID.formattedString,
                            ActivationManager.get().getGate(companyId, deviceId)
                        )

                        ErrorReporter.report(MibeFenEvent.TICKET_VALID, MibeFenPlugin.context)
                    }

                    is GattEvaluationResult.Evaluating -> {
                        // Evaluating is treated as a completed passage under
                        // GATE_ACCESS_COMPLETED. It is guarded and recorded in the event blur set
                        // like the other events.
                        if (!service.isEventNotBlurred(
                                gateId,
                                MibeFenEvent.GATE_ACCESS_COMPLETED
                            )
                        ) return
                        GattConnectionService.addBlurredEvent(
                            service.gateEventsBlurredSet,
                            gateId,
                            MibeFenEvent.GATE_ACCESS_COMPLETED
                        )
                        // Stamps passage completion on this antenna's DTO before the gate is read
                        // for logging.
                        val triple = Triple(companyId, deviceId, gattId)
                        GattConnectionService.updateDto(
                            service.deviceConnectionMap,
                            triple,
                            PassageCompletedUpdate
                        )
                        // The gate is fetched once here. Its companyId, deviceId and gateType
                        // fields feed the connection log, and the DTO argument is passed as null.
                        val gate = ActivationManager.get().getGate(companyId, deviceId)
                        DataLogger.getInstance().logConnection(
                            InfoEvent.GATE_ACCESS_COMPLETED.logLevel,
                            null,
                            InfoEvent.GATE_ACCESS_COMPLETED.formattedString,
                            gate.companyId,
                            gate.deviceId,
                            gate.gateType
                        )
                        // The report goes out after the DTO update and the log, but before the
                        // manager reset and the timer removals.
                        ErrorReporter.report(MibeFenEvent.GATE_ACCESS_COMPLETED, MibeFenPlugin.context)
                        // Resets the GATT manager as a whole instead of disconnecting this one
                        // beacon id, which is what the error branches do.
                        service.gattManager.reset()
                        // Both the passage timer from Skipped and the response timer from
                        // TicketPassed are removed, closing the timer chain for this antenna.
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.passageTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(companyId, deviceId, gattId)
                        )
                        // The registry is cleared before markTicketSent, in the same order as the
                        // Timeout branch.
                        TicketRegistry.getInstance().clear()
                        // Passes a 5000 ms delay with DISCONNECTED_WITH_PASSAGE, and Timeout
                        // passes the same pair. Started, Cancelled and Empty pass 500 ms with
                        // FAILED_WITH_ERROR. Stopped and the ticket-check errors pass 5000 ms with
                        // FAILED_WITH_ERROR.
                        service.markTicketSent(
                            5000L,
                            companyId, deviceId, gattId,
                            ConnectionStatus.DISCONNECTED_WITH_PASSAGE
                        )
                    }

                    is GattEvaluationResult.Timeout -> {
                        // Timeout has no blur guard, so every Timeout response runs this branch.
                        // It removes the same two timers as Evaluating.
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.passageTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(companyId, deviceId, gattId)
                        )

                        // Unlike Evaluating, which resets the whole manager, Timeout disconnects
                        // only this antenna's beacon id.
                        service.gattManager.disconnect(macAddress)
                        TicketRegistry.getInstance().clear()

                        // Reports the same DISCONNECTED_WITH_PASSAGE status as a completed
                        // passage.
                        service.markTicketSent(
                            5000L,
                            companyId, deviceId, gattId,
                            ConnectionStatus.DISCONNECTED_WITH_PASSAGE
                        )
                    }

                    is GattEvaluationResult.UnknownResponse -> {
                        // Only logs a WARNING with the raw hex of the response. No state, timer or
                        // connection is changed.
                        DataLogger.getInstance().logConnection(
                            LogLevel.WARNING,
                            null,
                            "GATTResponse: Received unknown response ${response.hexStringResponse}",
                            ActivationManager.get()
                                .getGate(companyId, deviceId).companyId,
                            ActivationManager.get()
                                .getGate(companyId, deviceId).deviceId,
                            ActivationManager.get()
                                .getGate(companyId, deviceId).gateType
                        )
                    }

                    is GattEvaluationResult.ThresholdEvaluationForceDisconnect -> {
                        // This is the forced-disconnect outcome of the reader's RSSI evaluation.
                        // It appends the outcome and threshold to this antenna's DTO, logs them,
                        // and then drops the reader-evaluation timer and the antenna's passage
                        // key.
                        val reader = ReaderEvaluationResult.RSSI_EVALUATION_FORCED_DISCONNECT
                        val triple = Triple(companyId, deviceId, gattId)
                        // A null threshold in the response is recorded as -127, so both the
                        // appended entry and the log always carry an Int. The Failed and Passed
                        // branches use the same fallback.
                        val threshold = response.threshold ?: -127
                        val dto = ReaderEvaluationAppender(threshold, reader)
                        GattConnectionService.updateDto(
                            service.deviceConnectionMap,
                            triple,
                            dto
                        )
                        DataLogger.getInstance().logGate(
                            LogLevel.DEBUG,
                            "ThresholdEvaluationForceDisconnect | gattId: ${gattId.toCode()}" +
                                    " | readerEvaluationRssi: ${threshold}",
                            ActivationManager.get().getGate(companyId, deviceId)
                        )
                        // Removes the 4000 ms timer that the Ready state scheduled for this
                        // antenna, so ReaderEvaluationTimeoutAction is not left pending for an
                        // evaluation that has already ended.
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.readerEvaluationTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        // Undoes the passageKeys entry that TicketPassed added for this antenna.
                        service.passageKeys.remove(GateAntennaId(companyId, deviceId, gattId))
                    }

                    is GattEvaluationResult.ThresholdEvaluationFailed -> {
                        // Failed and Passed have the same shape: append the result with its
                        // threshold, then log it next to the configured evaluationThreshold.
                        // Neither touches timers, blur sets, passage keys or the connection.
                        val reader = ReaderEvaluationResult.RSSI_EVALUATION_FAILED
                        val threshold: Int = response.threshold ?: -127
                        val triple = Triple(companyId, deviceId, gattId)
                        val dto = ReaderEvaluationAppender(threshold, reader)
                        GattConnectionService.updateDto(service.deviceConnectionMap, triple, dto)

                        val mibeFenService = service.pluginStateService
                        // Requires pluginStateService to be an ActivationManager at runtime. Any
                        // other type throws ClassCastException here, after the DTO has already
                        // been updated.
                        val activation =
                            (mibeFenService as ActivationManager).getInitParameters()
                        // evaluationThreshold comes from algorithmParameter in the init
                        // parameters. Here it is only written to the log and is never compared
                        // with the received threshold.
                        val evaluationThreshold: Int =
                            activation.algorithmParameter.evaluationThreshold
                        DataLogger.getInstance().logGate(
                            LogLevel.DEBUG,
                            "ThresholdEvaluationFailed | gattId: ${gattId.toCode()}" +
                                    " | evaluationThreshold: ${evaluationThreshold}" +
                                    " | readerEvaluationRssi: ${threshold}",
                            ActivationManager.get().getGate(companyId, deviceId)
                        )
                    }

                    is GattEvaluationResult.ThresholdEvaluationPassed -> {
                        // Runs the same steps as ThresholdEvaluationFailed, differing only in the
                        // ReaderEvaluationResult value and the log prefix.
                        val reader = ReaderEvaluationResult.RSSI_EVALUATION_PASSED
                        val threshold: Int = response.threshold ?: -127
                        val triple = Triple(companyId, deviceId, gattId)
                        val dto = ReaderEvaluationAppender(threshold, reader)
                        GattConnectionService.updateDto(service.deviceConnectionMap, triple, dto)
                        val mibeFenService = service.pluginStateService
                        val activation =
                            (mibeFenService as ActivationManager).getInitParameters()
                        val evaluationThreshold: Int =
                            activation.algorithmParameter.evaluationThreshold
                        DataLogger.getInstance().logGate(
                            LogLevel.DEBUG,
                            "ThresholdEvaluationPassed | gattId: ${gattId}" +
                                    " | evaluationThreshold: ${evaluationThreshold}" +
                                    " | readerEvaluationRssi: ${threshold}",
                            ActivationManager.get().getGate(companyId, deviceId)
                        )
                    }

                    is GattEvaluationResult.Started -> {
                        // Started is handled as GATE_IN_USE. After the blur guard, it disconnects
                        // at once and removes the response timer, then logs and reports.
                        if (!service.isEventNotBlurred(gateId, MibeFenEvent.GATE_IN_USE)) return
                        GattConnectionService.addBlurredEvent(
                            service.gateEventsBlurredSet,
                            gateId,
                            MibeFenEvent.GATE_IN_USE
                        )
                        service.gattManager.disconnect(macAddress)

                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        DataLogger.getInstance().logGate(
                            InfoEvent.GATE_IN_USE.logLevel,
                            InfoEvent.GATE_IN_USE.formattedString,
                            ActivationManager.get().getGate(companyId, deviceId)
                        )
                        ErrorReporter.report(MibeFenEvent.GATE_IN_USE, MibeFenPlugin.context)
                        // Uses the short 500 ms delay with FAILED_WITH_ERROR.
                        service.markTicketSent(
                            500L,
                            companyId, deviceId, gattId,
                            ConnectionStatus.FAILED_WITH_ERROR
                        )
                    }

                    is GattEvaluationResult.Stopped -> {
                        // Stopped is handled as the TICKET_INVALID error. It is checked against
                        // gateErrorsBlurredSet, the error blur set, which is separate from the
                        // event set used by the branches above.
                        if (!service.isErrorNotBlurred(
                                gateId,
                                MibeFenError.TICKET_INVALID
                            )
                        ) return
                        GattConnectionService.addBlurredError(
                            service.gateErrorsBlurredSet,
                            gateId,
                            MibeFenError.TICKET_INVALID
                        )
                        // Disconnects first, then removes the response timer, and only then
                        // reports.
                        service.gattManager.disconnect(macAddress)
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        // Unlike handleUnsuccessfulResponse, this branch reports through
                        // ErrorReporter and does not call GattConnectionService.logError.
                        ErrorReporter.report(MibeFenError.TICKET_INVALID, MibeFenPlugin.context)
                        service.markTicketSent(
                            5000L,
                            companyId, deviceId, gattId,
                            ConnectionStatus.FAILED_WITH_ERROR
                        )
                    }

                    is GattEvaluationResult.Cancelled -> {
                        // Cancelled follows the error pattern: guard and record
                        // TICKET_TRANSMISSION_ERROR, disconnect, remove the response timer, write
                        // an error through logError, and pass 500 ms with FAILED_WITH_ERROR.
                        if (!service.isErrorNotBlurred(
                                gateId,
                                MibeFenError.TICKET_TRANSMISSION_ERROR
                            )
                        ) return
                        GattConnectionService.addBlurredError(
                            service.gateErrorsBlurredSet,
                            gateId,
                            MibeFenError.TICKET_TRANSMISSION_ERROR
                        )
                        service.gattManager.disconnect(macAddress)
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        GattConnectionService.logError(
                            companyId,
                            deviceId,
                            MibeFenError.PASSAGE_TIMEOUT
                        )
                        service.markTicketSent(
                            500L,
                            companyId, deviceId, gattId,
                            ConnectionStatus.FAILED_WITH_ERROR
                        )
                    }

                    is GattEvaluationResult.Rejected ->
                        handleUnsuccessfulResponse(
                            gateId, gattId, MibeFenError.TICKET_CHECK_ERROR_AREA_FULL,
                            macAddress, companyId, deviceId
                        )

                    is GattEvaluationResult.Granted ->
                        handleUnsuccessfulResponse(
                            gateId, gattId, MibeFenError.TICKET_CHECK_ERROR_WRONG_LOCATION,
                            macAddress, companyId, deviceId
                        )

                    is GattEvaluationResult.Completed ->
                        handleUnsuccessfulResponse(
                            gateId, gattId, MibeFenError.TICKET_CHECK_ERROR_WRONG_TIME,
                            macAddress, companyId, deviceId
                        )

                    is GattEvaluationResult.Accepted ->
                        handleUnsuccessfulResponse(
                            gateId, gattId, MibeFenError.TICKET_CHECK_ERROR_BLOCKED,
                            macAddress, companyId, deviceId
                        )

                    is GattEvaluationResult.Retry ->
                        handleUnsuccessfulResponse(
                            gateId, gattId, MibeFenError.TICKET_CHECK_ERROR_DOUBLE_USAGE,
                            macAddress, companyId, deviceId
                        )

                    is GattEvaluationResult.Expired ->
                        handleUnsuccessfulResponse(
                            gateId, gattId, MibeFenError.TICKET_CHECK_ERROR_EXPIRED,
                            macAddress, companyId, deviceId
                        )

                    is GattEvaluationResult.Denied ->
                        handleUnsuccessfulResponse(
                            gateId,
                            gattId,
                            MibeFenError.TICKET_CHECK_ERROR_TOO_LESS_REMAINING_VALUE,
                            macAddress,
                            companyId,
                            deviceId
                        )

                    is GattEvaluationResult.Unauthorized ->
                        handleUnsuccessfulResponse(
                            gateId,
                            gattId,
                            MibeFenError.TICKET_CHECK_ERROR_TICKET_UNKNOWN,
                            macAddress,
                            companyId,
                            deviceId
                        )

                    is GattEvaluationResult.Invalid ->
                        handleUnsuccessfulResponse(
                            gateId, gattId, MibeFenError.TICKET_CHECK_ERROR_TICKET_INVALID_HERE_NOW,
                            macAddress, companyId, deviceId
                        )

                    is GattEvaluationResult.Empty -> {
                        // Empty is handled as RFID_DETECTED and takes the same steps as Cancelled,
                        // using RFID_DETECTED for both the blur entry and the logged error.
                        if (!service.isErrorNotBlurred(gateId, MibeFenError.RFID_DETECTED)) return
                        GattConnectionService.addBlurredError(
                            service.gateErrorsBlurredSet,
                            gateId,
                            MibeFenError.RFID_DETECTED
                        )
                        service.gattManager.disconnect(macAddress)
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        GattConnectionService.logError(companyId, deviceId, MibeFenError.RFID_DETECTED)
                        service.markTicketSent(
                            500L,
                            companyId, deviceId, gattId,
                            ConnectionStatus.FAILED_WITH_ERROR
                        )
                    }

                    else -> return
                }
            }

            /** Handle lifecycle errors. */
            is GattEvent.LifeCycleError -> {
            }

            /** Handle lifecycle events of GATT connections. */
            is GattEvent.LifeCycleEvent -> {
                // Lifecycle states carry the same three keys. Each state either stamps a DTO,
                // starts or removes a timer, or cleans up per-antenna state.
                val companyId = gattEvent.companyId
                val deviceId = gattEvent.deviceId
                val gattId = gattEvent.gattId

                // Binding the state lets the Disconnected branch read its reason.
                when (val state = gattEvent.gattConnectionLifeCycleEvent) {
                    is GattConnectionState.Connecting -> {
                        // Connecting stamps the scan time on this antenna's DTO and logs the
                        // company, device and antenna code at INFO.
                        GattConnectionService.updateDto(
                            service.deviceConnectionMap,
                            Triple(companyId, deviceId, gattId),
                            ScanTimestampUpdate
                        )

                        GattConnectionService.log(
                            LogLevel.INFO,
                            "Connecting to $companyId/$deviceId/${gattId.toCode()}",
                            companyId,
                            deviceId
                        )
                    }

                    is GattConnectionState.Connected -> {
                    }

                    is GattConnectionState.Idle -> {
                        // The connected timestamp is stamped in the Idle state, not in Connected.
                        // Connected, Bonding and Disconnecting change nothing.
                        GattConnectionService.updateDto(
                            service.deviceConnectionMap,
                            Triple(companyId, deviceId, gattId),
                            ConnectedTimestampUpdate
                        )
                    }

                    is GattConnectionState.Bonding -> {
                    }

                    is GattConnectionState.Disconnecting -> {
                    }

                    is GattConnectionState.Bonded -> {
                        // Looks for the exact key TIMER_ID_TICKET_SENT among the timeout manager's
                        // stored keys. That key is a fixed string, not built from companyId,
                        // deviceId or gattId, so while it is stored, any antenna of any gate that
                        // reaches Bonded is disconnected at once instead of being marked
                        // established.
                        when (service.timeoutManager.getStoredKeys()
                            .contains("TIMER_ID_TICKET_SENT")) {
                            true -> {
                                service.gattManager.disconnect(
                                    BeaconIdFormatter.buildBeaconId(
                                        companyId,
                                        deviceId,
                                        gattId
                                    )
                                )
                            }
                            else -> {
                                // Marks the connection as established on this antenna's DTO before
                                // the INFO log entry is built.
                                GattConnectionService.updateDto(
                                    service.deviceConnectionMap,
                                    Triple(companyId, deviceId, gattId),
                                    ConnectionEstablishedUpdate
                                )
                                // Unlike the other log calls, this path builds the LogDto
                                // directly, attaching TicketRegistry's active gates and the
                                // current ticket. The whole block is skipped when INFO is not
                                // loggable.
                                val logger = DataLogger.getInstance()
                                val gateType = ActivationManager.get()
                                    .getGate(companyId, deviceId).gateType
                                // The antenna code is appended to the event text.
                                val suffix = " | antenna number: ${gattId.toCode()}"
                                if (logger.isLoggable(LogLevel.INFO)) {
                                    try {
                                        // Refreshes the logger's ticket before the session and
                                        // gate event are built into the DTO.
                                        logger.refreshTicket()
                                        val entries = TicketRegistry.getInstance().getActiveGates()
                                        val event = InfoEvent.CONNECTION_READY_FOR_TICKET_TRANSMISSION
                                        val logDto = LogDto(
                                            logger.phone,
                                            logger.buildSession(),
                                            logger.buildGateEvent(
                                                event.logLevel,
                                                event.formattedString + suffix,
                                                companyId,
                                                deviceId,
                                                gateType
                                            ),
                                            entries
                                        )
                                        // The ticket comes from the logger's parameterStore and is
                                        // copied into logger.mobileTicket even when it is null. A
                                        // ticket DTO is attached only for a non-null ticket,
                                        // converted together with the companies from the init
                                        // parameters.
                                        val mibeFenService = logger.parameterStore
                                        val ticket = mibeFenService.ticket
                                        logger.mobileTicket = ticket
                                        if (ticket != null) {
                                            logDto.ticket = DataLogger.toTicketDto(
                                                ticket,
                                                mibeFenService.getInitParameters().companies
                                            )
                                        }
                                        // The entry is appended directly to logger.logs. If any
                                        // step above throws, nothing is added.
                                        logger.logs.add(logDto)
                                    } catch (e: Exception) {
                                        // a log entry that fails to build is dropped
                                    }
                                }
                            }
                        }
                    }

                    is GattConnectionState.Failed -> {
                        // A failed connection removes only the response timer. The
                        // reader-evaluation timer and the passage key are left for the
                        // Disconnected branch to clear.
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.responseTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                    }

                    is GattConnectionState.Ready -> {
                        // Ready stamps the ticket transmission time and starts the 4000 ms
                        // reader-evaluation timer. A threshold force-disconnect, Disconnected, or
                        // a TicketPassed on any antenna code of the gate removes it; otherwise
                        // ReaderEvaluationTimeoutAction runs.
                        GattConnectionService.updateDto(
                            service.deviceConnectionMap,
                            Triple(companyId, deviceId, gattId),
                            TicketTransmissionUpdate
                        )
                        service.timeoutManager.schedule(
                            GattConnectionService.TimeoutKeys.readerEvaluationTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            ),
                            4_000L,
                            ReaderEvaluationTimeoutAction(
                                service,
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                    }

                    is GattConnectionState.Disconnected -> {
                        // Disconnected first clears this antenna's own state: its passage key and
                        // its reader-evaluation timer.
                        service.passageKeys.remove(GateAntennaId(companyId, deviceId, gattId))
                        service.timeoutManager.remove(
                            GattConnectionService.TimeoutKeys.readerEvaluationTimeoutId(
                                companyId,
                                deviceId,
                                gattId
                            )
                        )
                        // Collects the other ids in antennaGattIds, excluding this antenna, that
                        // the manager cannot connect to for this gate; the gate leaves gateAccessSet
                        // only when no such code remains.
                        val ignoredGates =
                            GattConnectionService.antennaGattIds.filter { otherGattId -> otherGattId != gattId }.filterNot {
                                service.gattManager.canConnect(companyId, deviceId, it)
                            }
                        // For example, with antennaGattIds holding codes A and B and antenna A
                        // disconnecting: if canConnect returns true for B, ignoredGates is empty
                        // and the gate is removed. If it returns false, ignoredGates is [B] and
                        // the gate stays in gateAccessSet.
                        if (ignoredGates.isEmpty()) {
                            service.gateAccessSet.remove(GateId(companyId, deviceId))
                        }

                        // Logs at INFO with this antenna's DTO from deviceConnectionMap, which is
                        // null when the map has no entry for the triple. The disconnect reason is
                        // shown as "-" when none is given.
                        DataLogger.getInstance().logConnection(
                            LogLevel.INFO,
                            service.deviceConnectionMap[Triple(companyId, deviceId, gattId)],
                            "Disconnected | antenna id: ${gattId.toCode()} " +
                                    "| reason: ${state.reason ?: "-"}",
                            ActivationManager.get()
                                .getGate(companyId, deviceId).companyId,
                            ActivationManager.get()
                                .getGate(companyId, deviceId).deviceId,
                            ActivationManager.get()
                                .getGate(companyId, deviceId).gateType
                        )
                    }
                }
            }
            /** Handle reset event for GATT connections. */
            is GattEvent.Reset -> {
            }
        }
    }

    /**
     * Blurs and reports a failed ticket check, then schedules the connection status change.
     */
    private fun handleUnsuccessfulResponse(
        gateId: GateId,
        gattId: String,
        error: MibeFenError,
        macAddress: String,
        companyId: String,
        deviceId: String
    ) {
        // Shared by the nine ticket-check results Rejected, Granted, Completed, Accepted, Retry,
        // Expired, Denied, Unauthorized and Invalid, each of which passes its own MibeFenError.
        // That one error value drives the blur check, the blur entry and logError.
        if (!service.isErrorNotBlurred(gateId, error)) return
        GattConnectionService.addBlurredError(service.gateErrorsBlurredSet, gateId, error)
        // The disconnect happens before the response timer is removed and before logging, matching
        // the Stopped, Cancelled and Empty branches.
        service.gattManager.disconnect(macAddress)
        service.timeoutManager.remove(
            GattConnectionService.TimeoutKeys.responseTimeoutId(
                companyId,
                deviceId,
                gattId
            )
        )
        // Writes the error through logError and does not call ErrorReporter, unlike the Stopped
        // branch.
        GattConnectionService.logError(companyId, deviceId, error)
        // All nine results end with a 5000 ms delay and FAILED_WITH_ERROR, unlike the 500 ms that
        // Started, Cancelled and Empty pass with the same status.
        service.markTicketSent(
            5000L,
            companyId, deviceId, gattId,
            ConnectionStatus.FAILED_WITH_ERROR
        )
    }
}
