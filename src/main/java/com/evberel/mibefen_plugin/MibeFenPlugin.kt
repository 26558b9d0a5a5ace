package com.evberel.mibefen_plugin

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.gate.MibeFenInitData
import app.mibefen.InternalMibeFenPluginImpl
import app.mibefen.InternalPluginApi
import mock.MockPluginImpl
import app.ble.connection.ActivationManager
import app.ble.connection.ErrorReporter
import app.ble.connection.TicketLoader
import app.ble.connection.TokenValidatorImpl
import ble.beacon.ManufacturerFilter
import com.evberel.mibefen_plugin.callback.ErrorUpdateCallback
import com.evberel.mibefen_plugin.callback.EventUpdateCallback
import com.evberel.mibefen_plugin.callback.MibeFenTicketDownloadCallback
import com.evberel.mibefen_plugin.callback.StateUpdateCallback
import com.evberel.mibefen_plugin.enums.MibeFenError
import com.evberel.mibefen_plugin.enums.MibeFenState
import com.evberel.mibefen_plugin.mock.MibeFenMock
import com.evberel.mibefen_plugin.`object`.MibeFenTicket
import com.evberel.mibefen_plugin.`object`.NotificationContents
import java.util.Optional

/**
 * Process-wide facade: every public entry point except init requires a prior init, checked by a
 * null test on internalPlugin, mockPlugin or initData, and otherwise throws IllegalStateException
 * through notInitialized.
 */
object MibeFenPlugin {
    private const val TAG = "MibeFenPlugin"
    private val logger = ManufacturerFilter("MF $TAG")

    private var initData: MibeFenInitData? = null
    private var internalPlugin: InternalPluginApi? = null
    private var mockPlugin: MibeFenMock? = null

    @Throws(IllegalStateException::class)
    private fun notInitialized(): Nothing = throw IllegalStateException("Please call MibeFenPlugin.init(context) before using the library.")

    /**
     * Initializes the MibeFenPlugin with the given context and access token.
     * Later calls are ignored.
     *
     * @param context the application context
     * @param accessToken the access token to be used for authentication
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun init(context: Context, accessToken: String) {
        // Check if initData is null, and if so, create a new MibeFenInitData object with the context and access token.
        if (initData == null) {
            // Only the first init stores its context and token. A later call with a different
            // token leaves the original in place, so the token getter and every validation keep
            // using the first one.
            initData = context.let { ctx -> accessToken.let { token ->
                MibeFenInitData(
                    applicationContext = ctx,
                    accessToken = token
                )
            }
            }
            // Check if the shared internal plugin instance is null, and if so, create a new instance of InternalMibeFenPluginImpl.
            if (InternalMibeFenPluginImpl.instance == null) {
                // The internal implementation is shared through a static instance and is created
                // only if absent, so the existing instance is reused rather than replaced.
                InternalMibeFenPluginImpl.instance = InternalMibeFenPluginImpl()
            }
            internalPlugin = InternalMibeFenPluginImpl.instance
            // The mock is assigned together with the real plugin, so registerListeners and mock()
            // fail before init and work after it.
            mockPlugin = MockPluginImpl
        }
    }

    /**
     * Checks if the MibeFen functions are supported for the current token.
     *
     * @return true if the MibeFen functions are supported, false otherwise
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun isPhoneSupported(): Boolean = (internalPlugin ?: notInitialized()).let {
        // An invalid token returns false at once, so no receiver is registered and no activation
        // is attempted.
        if (
            TokenValidatorImpl.get().isLicensed(
                context,
                token,
            ).not()
        ) {
            false
        } else {
            // The flag on the shared plugin keeps repeated support checks from registering the
            // same receiver twice.
            if(it.receiverRegistered.not()) {
                val filter = IntentFilter("com.evberel.mibefen.MESSAGE")
                // From API 33 on, a runtime-registered receiver for a non-system broadcast needs
                // an explicit export flag. Not exported limits delivery to broadcasts from this
                // app.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(it.receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(it.receiver, filter)
                }
                // The flag is set only after registration returns, so if registerReceiver throws,
                // a later call can retry.
                it.receiverRegistered = true
            }
            // The result of activate becomes the return value of the whole support check.
            ActivationManager.get().checkFlag(
                token
            )
        }
    }

    /**
     * Registers the callbacks for handling MibeFen events.
     *
     * @param errorCallback The callback for handling errors.
     * @param eventCallback The callback for handling events.
     * @param stateChangeCallback The callback for handling state changes.
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun registerListeners(
        errorCallback: ErrorUpdateCallback,
        eventCallback: EventUpdateCallback,
        stateChangeCallback: StateUpdateCallback
    ) {
        (internalPlugin ?: notInitialized()).registerCallbacks(
            errorCallback,
            eventCallback,
            stateChangeCallback
        )
        (mockPlugin ?: notInitialized()).registerListeners(
            errorCallback,
            eventCallback,
            stateChangeCallback
        )
    }

    /**
     * Remove the registered callbacks.
     *
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun removeListeners() {
        (internalPlugin ?: notInitialized()).removeCallbacks()
    }

    /**
     * Downloads a MibeFen ticket from the specified URL.
     *
     * @param downloadUrl The URL from which to download the ticket.
     * @return An Optional containing the downloaded ticket if successful, or an empty Optional if not.
     */
    @JvmStatic
    fun downloadTicket(
        downloadUrl: String,
    ): java.util.Optional<MibeFenTicket> =
        (internalPlugin ?: notInitialized()).let { plugin ->
            if (
                TokenValidatorImpl.get().isLicensed(
                    context,
                    token,
                ).not()
            ) {
                // The invalid-token case is reported through ErrorReporter, and the caller also
                // gets an empty Optional instead of an exception.
                ErrorReporter.report(
                    MibeFenError.INVALID_MIBEFEN_TOKEN,
                    context
                )
                Optional.empty<MibeFenTicket>()
            } else {
                TicketLoader.get().loadTicket(downloadUrl)
            }
        }

    /**
     * Downloads a MibeFen ticket from the specified URL and notifies the callback when the download is complete.
     *
     * @param downloadUrl The URL from which to download the ticket.
     * @param callback The callback to notify when the download is complete, or null.
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun downloadTicket(
        downloadUrl: String,
        callback: MibeFenTicketDownloadCallback?,
    ) {
        (internalPlugin ?: notInitialized())
            .requestTicket(downloadUrl, callback)
    }

    /**
     * Starts a MibeFen session with the execution.
     *
     * @param ticket otained with request / own storage to be used during the MibeFen session
     * @param successVibration (optional) true if the on-success vibration should be played, false otherwise (default: false)
     * @return An Optional containing the transaction ID of the started session if successful, or an empty Optional if not.
     */
    @JvmStatic
    fun startMibeFen(
        ticket: MibeFenTicket,
        successVibration: Boolean = false
    ): java.util.Optional<String?> = (internalPlugin ?: notInitialized())
            .start(
                ticket,
                successVibration
            )

    /**
     * Starts a MibeFen session with the given ticket and notification contents.
     *
     * @param ticket The MibeFen ticket used during the MibeFen session.
     * @param notificationContents The notification contents used during the MibeFen session.
     * @param successVibration (optional) true if the on-success vibration should be played, false otherwise (default: false)
     * @return An Optional containing the transaction ID of the started session if successful, or an empty Optional if not.
     */
    @JvmStatic
    fun startMibeFen(
        ticket: MibeFenTicket,
        notificationContents: NotificationContents,
        successVibration: Boolean = false
    ): java.util.Optional<String?> = (internalPlugin ?: notInitialized())
        .apply { ActivationManager.get().notificationContents = notificationContents }
        .start(
            ticket,
            successVibration
        )

    /**
     * Stops a MibeFen session.
     *
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun stopMibeFen() =
        (internalPlugin ?: notInitialized())
            .stopMibeFen()

    /**
     * Retrieves the token currently in use.
     *
     * @return the token
     */
    @JvmStatic
    val token: String @Throws(IllegalStateException::class)
        get() = initData?.accessToken ?: notInitialized()

    /**
     * Retrieves the UUID of the running plugin.
     *
     * @return a string that represents the UUID
     */
    @JvmStatic
    val pluginUUID: String @Throws(IllegalStateException::class)
        get() = (internalPlugin ?: notInitialized()).let {
            // The init check runs first, so a missing init and a missing UUID both end in the same
            // IllegalStateException.
            ActivationManager.get().deviceUuid
        } ?: notInitialized()

    /**
     * Retrieves the version of the plugin currently in use.
     *
     * @return the version of the plugin
     */
    @JvmStatic
    val pluginVersion: String @Throws(IllegalStateException::class)
        get() = (internalPlugin ?: notInitialized()).let { "4.0.2" }

    /**
     * Retrieves the latest activated MibeFen ticket.
     *
     * @return an Optional containing the activated ticket, or an empty Optional if no ticket has been activated yet.
     */
    @JvmStatic
    val activatedTicket: Optional<MibeFenTicket> @Throws(IllegalStateException::class)
        get() = (internalPlugin ?: notInitialized()).let {
            // A null from ActivationManager is turned into an empty Optional, so Java callers
            // never receive null here.
            ActivationManager.get().ticket
                ?.let { ticket -> Optional.of(ticket) }
                ?: Optional.empty()
        }

    /**
     * Retrieves the context that the plugin was initialized with.
     */
    @JvmStatic
    val context: Context @Throws(IllegalStateException::class)
        get() = initData?.applicationContext ?: notInitialized()

    /**
     * Retrieves the current state of the MibeFen session.
     *
     * @return the MibeFenState object that represents the current state
     */
    @JvmStatic
    val mibeFenState: MibeFenState @Throws(IllegalStateException::class)
        get() = (internalPlugin ?: notInitialized())
            .latestState ?: notInitialized()

    /**
     * Retrieves the mock plugin instance.
     *
     * @return the mock plugin instance
     */
    @JvmStatic
    fun mock(): MibeFenMock {
        // This works only after init, and the same object also receives the callbacks given to
        // registerListeners.
        return (mockPlugin ?: notInitialized())
    }
}
