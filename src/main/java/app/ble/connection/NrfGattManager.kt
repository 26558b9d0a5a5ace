/*
 * Connects to gate antennas over BLE GATT with the Nordic Kotlin BLE client, runs the ticket
 * exchange and turns each step and gate answer into GattEvent callbacks for the one registered
 * listener. connect launches connectWithTimeout on the session scope. That call runs
 * connectAndDiscover under a time limit, then starts ConnectionSetup, a notification collector and
 * a StateWatcher as separate coroutines. Per-antenna connections and jobs sit in concurrent maps
 * keyed by Bluetooth address, and addressByBeaconId lets canConnect and closeConnection find that
 * address from a beacon id. Events are only delivered once setEventListener has been called;
 * closeConnection tears down one antenna and reset tears down all of them.
 */
package app.ble.connection

import android.annotation.SuppressLint
import android.content.Context
import app.service.KeyValueStore
import app.service.MibeFenListener
import ble.beacon.BeaconIdFormatter
import ble.beacon.HexFormatter.toHex
import ble.beacon.ManufacturerFilter
import com.evberel.mibefen_plugin.enums.LogLevel
import gatt.GateAntennaId
import gatt.GattConnectionState2
import gatt.GattEvaluationResult
import gatt.GattEvent
import gatt.PendingState
import gatt.SendTicketData
import gatt.toCode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectOptions
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectionPriority
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPhy
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.errors.DeviceDisconnectedException
import no.nordicsemi.android.kotlin.ble.core.errors.GattOperationException
import timber.log.Timber

/**
 * The GATT side of the gate exchange: connects to a gate antenna, answers its challenge with the
 * ticket, reads the gate's frames (NotificationHandler) and hands each outcome to the event
 * listener (GattListener) as a GattEvent.
 */
@SuppressLint("MissingPermission")
class ClientSession(
    val context: Context,
    val timeoutManager: KeyValueStore,
) : MibeFenListener {

    /**
     * Holds the connected gatt with the gate service's write and notify characteristics.
     */
    class GattConnectionData(
        val connectedGatt: ClientBleGatt,
        val writeCharacteristic: ClientBleGattCharacteristic,
        val readCharacteristic: ClientBleGattCharacteristic,
    )

    val logger = ManufacturerFilter.fromTag("ClientSession")
    /**
     * SupervisorJob keeps one antenna's failing coroutine from cancelling the scope or the other
     * antennas' coroutines.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Null until setEventListener is called; while it is null, emitState and emitEvent drop every
     * event.
     */
    var eventListener: ((GattEvent) -> Unit)? = null
        private set

    // All keyed by the antenna's Bluetooth address.
    val connectedGatts = ConcurrentHashMap<String, ClientBleGatt>()
    /**
     * Holds the latest job launched by connect for an address; a second connect to the same
     * address replaces the entry, so reset cancels only the newer job.
     */
    val connectJobs = ConcurrentHashMap<String, Job>()
    /**
     * Filled at the end of connectWithTimeout with the notification collector job, not the
     * ConnectionSetup job.
     */
    val challengeJobs = ConcurrentHashMap<String, Job>()
    /**
     * Filled with the ConnectionSetup job; closeConnection and reset cancel both this map and
     * challengeJobs, so either job is stopped on teardown.
     */
    val readJobs = ConcurrentHashMap<String, Job>()
    /**
     * Entries are dropped by closeConnection and cleared by reset.
     */
    val saltByMac = ConcurrentHashMap<String, ByteArray>()
    // Bluetooth address of each antenna, keyed by its beacon id.
    private val addressByBeaconId = ConcurrentHashMap<String, String>()

    // Gate frames: the command byte of an 'r' frame and the info byte of an 'e' frame, as the
    // gate sends them, and the outcome each one stands for.
    private val commandResults = mapOf(
        0x00.toByte() to GattEvaluationResult.NotEvaluated,
        0x01.toByte() to GattEvaluationResult.Started,
        0x02.toByte() to GattEvaluationResult.Stopped,
        0x03.toByte() to GattEvaluationResult.Timeout,
        0x04.toByte() to GattEvaluationResult.Cancelled,
        0x05.toByte() to GattEvaluationResult.Evaluating,
    )
    /**
     * Code 0x00 is not listed here because handleStatus maps it to TicketPassed before looking in
     * this map.
     */
    private val infoResults = mapOf(
        0x01.toByte() to GattEvaluationResult.Skipped,
        0x02.toByte() to GattEvaluationResult.Empty,
        0x03.toByte() to GattEvaluationResult.Rejected,
        0x04.toByte() to GattEvaluationResult.Granted,
        0x05.toByte() to GattEvaluationResult.Completed,
        0x06.toByte() to GattEvaluationResult.Accepted,
        0x07.toByte() to GattEvaluationResult.Retry,
        0x08.toByte() to GattEvaluationResult.Expired,
        0x09.toByte() to GattEvaluationResult.Denied,
        0x0A.toByte() to GattEvaluationResult.Unauthorized,
        0x0B.toByte() to GattEvaluationResult.Invalid,
        0x0C.toByte() to GattEvaluationResult.Unavailable,
        0x0D.toByte() to GattEvaluationResult.InsufficientBalance,
    )

    /**
     * A later call replaces the earlier listener; only one listener receives events.
     */
    override fun setEventListener(listener: (GattEvent) -> Unit) {
        eventListener = listener
    }

    /**
     * Connects to the antenna of the pending state and sends it the ticket once it has sent its
     * challenge.
     */
    override fun connect(pendingState: PendingState) {
        val address = pendingState.bluetoothAddress
        val antenna = pendingState.antenna
        // Returns at once; connecting, discovery and the ticket exchange all run in the launched
        // coroutine.
        connectJobs[address] = scope.launch {
            connectWithTimeout(antenna, pendingState.ticket, antenna.gattBeaconId, antenna.companyId, antenna.deviceId, address)
        }
    }

    /**
     * True while no connection to that antenna is held, so a new one may be made.
     */
    override fun canConnect(companyId: String, deviceId: String, gattBeaconId: String): Boolean =
        addressByBeaconId[BeaconIdFormatter.buildBeaconId(companyId, deviceId, gattBeaconId)]?.let { !connectedGatts.containsKey(it) } ?: true

    /**
     * Drops the connection to the antenna at that address; its state flow then reports the
     * disconnect.
     */
    override fun disconnect(bluetoothAddress: String) {
        logger.d { "disconnecting $bluetoothAddress" }
        // Has no effect for an unknown address. It neither removes the entry from connectedGatts
        // nor cancels jobs; those stay until closeConnection or reset.
        connectedGatts[bluetoothAddress]?.disconnect()
    }

    override fun logTicketPassed(beaconId: String) {
        logger.w("ticket passed at $beaconId")
    }

    /**
     * Ends every connection and job of this session.
     */
    override fun reset() {
        // Jobs are cancelled before the connections are closed, so the coroutines using them are
        // asked to stop first. addressByBeaconId is kept, but canConnect still answers true
        // afterwards because connectedGatts is empty.
        connectJobs.values.forEach { it.cancel() }
        challengeJobs.values.forEach { it.cancel() }
        readJobs.values.forEach { it.cancel() }
        connectedGatts.values.forEach {
            it.disconnect()
            it.close()
        }
        connectJobs.clear()
        challengeJobs.clear()
        readJobs.clear()
        connectedGatts.clear()
        saltByMac.clear()
    }

    override fun stop() {
        reset()
    }

    /**
     * Emits a lifecycle step of the antenna to the listener. The antennas' collectors run in
     * parallel; the listener gets one event at a time, so a gate's event is reported once.
     */
    @Synchronized
    fun emitState(antenna: GateAntennaId?, state: GattConnectionState2) {
        // connectAndDiscover passes a nullable antenna, and a null one produces no event.
        if (antenna == null) return
        eventListener?.invoke(GattEvent.LifeCycleEvent(antenna.companyId, antenna.deviceId, antenna.gattBeaconId, state))
    }

    /**
     * Both emit methods lock the same instance, so lifecycle events and gate responses never reach
     * the listener interleaved.
     */
    @Synchronized
    fun emitEvent(ticket: SendTicketData, result: GattEvaluationResult) {
        eventListener?.invoke(GattEvent.GattResponse(ticket.companyId, ticket.deviceId, ticket.gattBeaconId, result))
    }

    fun handleCommand(frame: ByteArray, command: Byte?, ticket: SendTicketData, status: Int?, data: GattConnectionData) {
        logger.d("command {} status {} for {}", command, status, ticket.gattBeaconId)
        // Example: command 0x03 gives Timeout. Command 0x07 or a null command is not in the map
        // and gives UnknownResponse carrying the hex of the whole frame.
        emitEvent(ticket, commandResults[command] ?: GattEvaluationResult.UnknownResponse(frame.toHex()))
    }

    /**
     * Info 0 is the ticket accepted at this antenna; the others are the gate's check outcomes.
     */
    fun handleStatus(infoCode: Byte?, ticket: SendTicketData, remainingTime: Int?, data: GattConnectionData) {
        logger.d("info {} remaining {} for {}", infoCode, remainingTime, ticket.gattBeaconId)
        // Example: 0x00 gives TicketPassed with this antenna's beacon id, and 0x04 gives Granted.
        // 0x20 gives UnknownResponse built from the two bytes 'e' and 0x20, and a null code uses
        // -1 as the second byte.
        val result = if (infoCode == 0x00.toByte()) GattEvaluationResult.TicketPassed(ticket.gattBeaconId)
        else infoResults[infoCode] ?: GattEvaluationResult.UnknownResponse(byteArrayOf('e'.code.toByte(), infoCode ?: -1).toHex())
        emitEvent(ticket, result)
    }

    /**
     * Acknowledges a reader evaluation frame: 'a' followed by the frame after its type byte.
     */
    suspend fun dispatchResponse(frame: ByteArray, ticket: SendTicketData, data: GattConnectionData) {
        // The ack keeps the frame's length, with only the first byte swapped: [x, 1, 2] becomes
        // ['a', 1, 2]. An empty frame makes copyOfRange throw because the start index 1 exceeds
        // the size 0.
        val ack = byteArrayOf('a'.code.toByte()) + frame.copyOfRange(1, frame.size)
        data.writeCharacteristic.write(DataByteArray(ack))
    }

    /**
     * Answers the challenge: 't', the salt, both thresholds, the flags and the ticket id (UTF-8).
     * The antenna is then ready for the evaluation.
     */
    suspend fun sendTicketPayload(ticket: SendTicketData, salt: ByteArray, writeCharacteristic: ClientBleGattCharacteristic) {
        // Length is 1 + salt size + 3 + UTF-8 length of the id; a 4-byte salt with id "AB" gives
        // 10 bytes. toByte keeps only the low 8 bits of each threshold, so 300 is sent as 44.
        val payload = byteArrayOf('t'.code.toByte()) + salt +
                byteArrayOf(ticket.evaluationThreshold.toByte(), ticket.disconnectThreshold.toByte(), ticket.flags) +
                ticket.ticketId.toByteArray(Charsets.UTF_8)
        writeCharacteristic.write(DataByteArray(payload))
        // Ready is emitted only after the write returns; a failing write throws before the event.
        emitState(GateAntennaId(ticket.companyId, ticket.deviceId, ticket.gattBeaconId), GattConnectionState2.Ready)
    }

    fun logTicket(level: LogLevel, message: String, ticket: SendTicketData?) {
        // The gate lookup runs only when a ticket is given; without one, the message is logged
        // with a null gate and no ticket suffix.
        val gate = ticket?.let { ActivationManager.get().getGate(it.companyId, it.deviceId) }
        DataLogger.getInstance().logGate(level, message + (ticket?.let { " | ticket.id: ${it.ticketId}" } ?: ""), gate)
    }

    /**
     * Closes the antenna's connection and jobs and reports it disconnected with the reason.
     */
    suspend fun closeConnection(antenna: GateAntennaId, reason: String?) {
        // Same key format as the one stored by connectAndDiscover, so the address recorded there
        // is found here.
        val beaconId = BeaconIdFormatter.buildBeaconId(antenna.companyId, antenna.deviceId, antenna.gattBeaconId)
        // Runs before the early returns, so the challenge timeout entry is removed even when no
        // connection was recorded.
        timeoutManager.remove("WAIT_FOR_CHALLENGE_TIMEOUT_ID/${antenna.companyId}/${antenna.deviceId}/${antenna.gattBeaconId}")
        val address = addressByBeaconId[beaconId] ?: return
        // A second call for the same antenna finds nothing and returns, so Disconnected is emitted
        // at most once per recorded connection.
        val gatt = connectedGatts.remove(address) ?: return
        saltByMac.remove(address)
        gatt.disconnect()
        gatt.close()
        emitState(antenna, GattConnectionState2.Disconnected(reason))
        // The jobs are cancelled only after the Disconnected event has been emitted.
        challengeJobs.remove(address)?.cancel()
        readJobs.remove(address)?.cancel()
    }

    private suspend fun connectionSetup(data: GattConnectionData, companyId: String, deviceId: String, gattBeaconId: String, antenna: GateAntennaId) {
        ConnectionSetup(data, this, companyId, deviceId, gattBeaconId, antenna).run()
    }

    private suspend fun stateWatcher(antenna: GateAntennaId, ticket: SendTicketData, companyId: String, deviceId: String, gattBeaconId: String, bluetoothAddress: String) {
        StateWatcher(antenna, ticket, this, companyId, deviceId, gattBeaconId, bluetoothAddress).run()
    }

    private suspend fun CoroutineScope.connectWithTimeout(
        antenna: GateAntennaId,
        ticketData: SendTicketData,
        gattBeaconId: String,
        companyId: String,
        deviceId: String,
        bluetoothAddress: String,
    ) {
        try {
            // Emitted before the time limit starts, so a timeout always follows a Connecting
            // event.
            emitState(antenna, GattConnectionState2.Connecting)
            // The 2.2 s limit covers connect, MTU, priority and discovery together; on expiry the
            // whole sequence is cancelled and the timeout branch below runs.
            val data = withTimeout(2_200L) {
                connectAndDiscover(
                    companyId,
                    deviceId,
                    gattBeaconId,
                    bluetoothAddress,
                    antenna
                )
            }
            // Started on the session scope, not as children of this coroutine, so cancelling the
            // connectJobs entry does not stop them; they are tracked in readJobs and challengeJobs
            // instead.
            val connectJob = scope.launch {
                connectionSetup(data, companyId, deviceId, gattBeaconId, antenna)
            }
            val notifyJob = scope.launch {
                collectNotifications(data, companyId, deviceId, gattBeaconId, bluetoothAddress, ticketData, antenna)
            }
            // A child of this coroutine, so the connectJobs entry stays active while the watcher
            // runs, and cancelling that entry stops the watcher.
            launch {
                stateWatcher(antenna, ticketData, companyId, deviceId, gattBeaconId, bluetoothAddress)
            }
            challengeJobs[bluetoothAddress] = notifyJob
            readJobs[bluetoothAddress] = connectJob
        } catch (exc: TimeoutCancellationException) {
            val msg = "Connection timeout fired for $companyId/$deviceId/${gattBeaconId.toCode()}"
            Timber.w(exc, msg)
            logTicket(LogLevel.WARNING, msg, ticketData)
            closeConnection(antenna, msg)
        } catch (exc: DeviceDisconnectedException) {
            val msg = "DeviceDisconnectedException for $companyId/$deviceId/${gattBeaconId.toCode()}"
            Timber.w(exc, msg)
            closeConnection(antenna, msg)
        } catch (exc: GattOperationException) {
            val msg = "GattOperationException exception with status ${exc.status} for $companyId/$deviceId/${gattBeaconId.toCode()}"
            Timber.w(exc, msg)
            logTicket(LogLevel.WARNING, msg, ticketData)
            closeConnection(antenna, "GattOperationException with status ${exc.status} for $companyId/$deviceId/${gattBeaconId.toCode()}")
        } catch (exc: Throwable) {
            val msg = "Failed with exception ${exc.message} for $companyId/$deviceId/${gattBeaconId.toCode()}"
            Timber.w(exc, msg)
            closeConnection(antenna, msg)
        }
    }


    private suspend fun CoroutineScope.collectNotifications(
        data: GattConnectionData,
        companyId: String,
        deviceId: String,
        gattBeaconId: String,
        bluetoothAddress: String,
        ticketData: SendTicketData,
        antenna: GateAntennaId
    ) {
        //GattConnectionData that can not be null here
        try {
            // Exceptions thrown by the handler in onEach travel up to catch because catch sits
            // below it in the chain. A frame rejected by NotificationFilter ends the collection
            // normally, and onCompletion then receives a null cause.
            data.readCharacteristic
                .getNotifications()
                .takeWhile { NotificationFilter(data)(it) }
                .onCompletion { cause -> NotificationCompletion(this@ClientSession, companyId, deviceId, gattBeaconId)(cause) }
                .onEach { NotificationHandler(this@ClientSession, bluetoothAddress, ticketData, data)(it) }
                .catch { cause -> NotificationErrorHandler(this@ClientSession, companyId, deviceId, gattBeaconId, antenna)(cause) }
                .collect()
        } catch (exc: Throwable) {
            // Anything that escapes the chain, including a failure in the error handler, is only
            // logged here; it does not close the connection.
            Timber.w(exc, "Enabling notifications failed: $deviceId")
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun CoroutineScope.connectAndDiscover(
        companyId: String,
        deviceId: String,
        gattBeaconId: String,
        bluetoothAddress: String,
        antenna: GateAntennaId?,
    ): GattConnectionData {

        Timber.w("connect to $deviceId/${gattBeaconId.toCode()}/${bluetoothAddress}")
        // The connection's own coroutines run on the session scope and use the LE 2M PHY option.
        val gatt = ClientBleGatt.connect(
            context = context,
            macAddress = bluetoothAddress,
            scope = scope,
            options = BleGattConnectOptions(
                phy = BleGattPhy.PHY_LE_2M,
            ),
        )
        // Recorded before MTU, priority and discovery, so a timeout or error in those later steps
        // can still be torn down by closeConnection.
        addressByBeaconId[BeaconIdFormatter.buildBeaconId(companyId, deviceId, gattBeaconId)] = bluetoothAddress
        connectedGatts[bluetoothAddress] = gatt
        emitState(antenna, GattConnectionState2.Idle)
        // The granted MTU is only logged; no step below depends on it.
        val mtu = gatt.requestMtu(48)
        Timber.w(
            "Requested and got MTU: $mtu: $bluetoothAddress/$deviceId/${gattBeaconId.toCode()}",
        )
        gatt.requestConnectionPriority(BleGattConnectionPriority.BALANCED)
        emitState(antenna, GattConnectionState2.Bonding)
        val services = gatt.discoverServices()
        Timber.w(
            "Services discovered for $bluetoothAddress/$deviceId/${gattBeaconId.toCode()}"
        )
        emitState(antenna, GattConnectionState2.Disconnecting)
        val genericService = services.findService(UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"))
        val genericName = genericService?.findCharacteristic(
            UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb")
        )
        // The read runs in a child of the withTimeout block, and that block completes only after
        // its children finish, so this read counts toward the 2.2 s limit. runCatching keeps a
        // failed read from failing the connection.
        launch {
            if (genericName != null) {
                runCatching {
                    val result = genericName.read()
                    val deviceName = result.value.toString(Charsets.UTF_8)
                    Timber.w("Device Name: $deviceName")

                    Timber.w(
                        "CUSTOM1 ID: ${deviceName}"
                    )
                }.onFailure {
                    Timber.e(it, "error fetching device name")
                }
            }
        }
        val gateService = services.findService(UUID.fromString("70de11e0-8504-4108-b387-6ceb6ea8886e"))
        val write = gateService?.findCharacteristic(UUID.fromString("70de11e2-8504-4108-b387-6ceb6ea8886e"))
        val read = gateService?.findCharacteristic(UUID.fromString("70de11e1-8504-4108-b387-6ceb6ea8886e"))
        // Throws IllegalStateException if the gate service or either characteristic is missing;
        // connectWithTimeout's Throwable branch then closes the connection.
        checkNotNull(write) { "Must not be null at this point" }
        checkNotNull(read) { "Must not be null at this point" }
        Timber.w(
            "Retrieved challenge characteristic: $bluetoothAddress/$deviceId/${gattBeaconId.toCode()} / ${write.uuid} / ${read.uuid}"
        )
        // Characteristic ...e2 is the one written to and ...e1 the one whose notifications are
        // collected.
        return GattConnectionData(gatt, write, read)
    }
}
