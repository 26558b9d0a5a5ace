package com.evberel.mibefen_plugin.mock

import mock.ErrorEventStateWrapper
import com.evberel.mibefen_plugin.callback.ErrorUpdateCallback
import com.evberel.mibefen_plugin.callback.EventUpdateCallback
import com.evberel.mibefen_plugin.callback.StateUpdateCallback
import com.evberel.mibefen_plugin.enums.MibeFenError
import com.evberel.mibefen_plugin.enums.MibeFenEvent
import com.evberel.mibefen_plugin.enums.MibeFenState

/**
 * Scripted replays of errors, events and states delivered through the callbacks passed to
 * registerListeners. Each replay is paced by DelayConfig, so the host app can be exercised without
 * a real session.
 */
interface MibeFenMock {
    /**
     * Starts up the mock simulation by replaying the initial states.
     *
     * @param delayConfig the configuration for delays during the startup
     */
    fun startup(delayConfig: DelayConfig)

    /**
     * Starts up the mock simulation in offline mode, replaying the initial states.
     *
     * @param delayConfig the configuration for delays during the startup
     */
    fun offlineStartup(delayConfig: DelayConfig)

    /**
     * Simulates a ticket invalid scenario by replaying the error and event states associated with the ticket invalid case.
     *
     * @param delayConfig the configuration for delays during the startup
     */
    fun ticketInvalid(delayConfig: DelayConfig)

    /**
     * Starts a full lifecycle with passage.
     *
     * @param delayConfig the configuration for delays during the process
     */
    fun fullLifecycleWithPassage(delayConfig: DelayConfig)

    /**
     * Simulates a clean passage.
     *
     * @param delayConfig the configuration for delays during the process
     */
    fun cleanPassage(delayConfig: DelayConfig)

    /**
     * Performs a custom operation with a list of ErrorEventStateWrapper items.
     *
     * @param errorEventStateWrapperItems the list of ErrorEventStateWrapper items to process
     * @param delayConfig the configuration for delays during the process
     */
    fun custom(errorEventStateWrapperItems: List<ErrorEventStateWrapper>, delayConfig: DelayConfig)

    /**
     * Processes a list of custom errors with a specified delay configuration.
     *
     * @param errors the list of custom errors to process
     * @param delayConfig the delay configuration
     */
    fun customErrors(errors: List<MibeFenError>, delayConfig: DelayConfig)

    /**
     * Processes a list of custom MibeFenEvents using the provided DelayConfig.
     *
     * @param events The list of MibeFenEvents to process.
     * @param delayConfig The DelayConfig to use for processing.
     */
    fun customEvents(events: List<MibeFenEvent>, delayConfig: DelayConfig)

    /**
     * Processes a list of custom states based on the provided delay configuration.
     *
     * @param states The list of custom MibeFenState to process.
     * @param delayConfig The delay configuration to use while processing the states.
     */
    fun customStates(states: List<MibeFenState>, delayConfig: DelayConfig)

    /**
     * Registers the error update callback, event update callback, and state update callback for the MibeFenPlugin.
     *
     * @param errorCallback the callback to handle error updates
     * @param eventCallback the callback to handle event updates
     * @param stateChangeCallback the callback to handle state updates
     */
    fun registerListeners(
        errorCallback: ErrorUpdateCallback,
        eventCallback: EventUpdateCallback,
        stateChangeCallback: StateUpdateCallback
    )
}
