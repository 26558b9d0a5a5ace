package app.ble.connection

import android.annotation.SuppressLint
import com.evberel.mibefen_plugin.enums.LogLevel
import gatt.GateAntennaId
import gatt.GattConnectionState2
import gatt.SendTicketData
import gatt.toCode
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectOptions
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectionPriority
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPhy
import no.nordicsemi.android.kotlin.ble.core.errors.DeviceDisconnectedException
import no.nordicsemi.android.kotlin.ble.core.errors.GattOperationException
import timber.log.Timber

@SuppressLint("MissingPermission")
class NrfGattManager {

    private suspend fun CoroutineScope.connectWithTimeout(
        antenna: GateAntennaId,
        ticketData: SendTicketData?,
        gattCode: String,
        beaconIdentifier: String,
        beaconUuid: String,
        bluetoothAddress: String,
    ) {
        try {
            emitFailure(antenna, GattConnectionState2.Connecting)
            // The 2.2 s limit covers connect, MTU, priority and discovery together; on expiry the
            // whole sequence is cancelled and the timeout branch below runs, even though the
            // connect options allow 10.
            val data = withTimeout(2_200L) {
                connectAndDiscover(
                    beaconIdentifier,
                    beaconUuid,
                    gattCode,
                    bluetoothAddress,
                    antenna
                )
            }
            val connectJob = scope.launch {
                connectionSetup(data, beaconIdentifier, beaconUuid, gattCode, antenna)
            }
            val notifyJob = scope.launch {
                collectNotifications(data, beaconIdentifier, beaconUuid, gattCode, bluetoothAddress, ticketData, antenna)
            }
            // This watcher is launched in the receiver scope, unlike the two jobs above, so it
            // follows that scope's lifetime rather than that of scope.
            launch {
                stateWatcher(antenna, ticketData, beaconIdentifier, beaconUuid, gattCode, bluetoothAddress)
            }
            // Jobs are stored per address, so a second connect to the same address replaces these
            // entries without cancelling the earlier jobs.
            challengeJobs[bluetoothAddress] = notifyJob
            readJobs[bluetoothAddress] = connectJob
        } catch (exc: TimeoutCancellationException) {
            val msg = "Connection timeout fired for $beaconIdentifier/$beaconUuid/${gattCode.toCode()}"
            Timber.w(exc, msg)
            logTicket(LogLevel.WARNING, msg, ticketData)
            waitForChallengeAndDisconnect(antenna, msg)
        } catch (exc: DeviceDisconnectedException) {
            val msg = "DeviceDisconnectedException for $beaconIdentifier/$beaconUuid/${gattCode.toCode()}"
            Timber.w(exc, msg)
            waitForChallengeAndDisconnect(antenna, msg)
        } catch (exc: GattOperationException) {
            val msg = "GattOperationException exception with status ${exc.status} for $beaconIdentifier/$beaconUuid/${gattCode.toCode()}"
            Timber.w(exc, msg)
            logTicket(LogLevel.WARNING, msg, ticketData)
            // The ticket log gets the full message, while the disconnect reason omits the word
            // "exception".
            waitForChallengeAndDisconnect(antenna, "GattOperationException with status ${exc.status} for $beaconIdentifier/$beaconUuid/${gattCode.toCode()}")
        } catch (exc: Throwable) {
            val msg = "Failed with exception ${exc.message} for $beaconIdentifier/$beaconUuid/${gattCode.toCode()}"
            Timber.w(exc, msg)
            waitForChallengeAndDisconnect(antenna, msg)
        }
    }


    private suspend fun CoroutineScope.collectNotifications(
        data: GattConnectionData,
        unitBleId: String,
        beaconUuid: String,
        gattCode: String,
        bluetoothAddress: String,
        ticketData: SendTicketData?,
        antenna: GateAntennaId?
    ) {
        //GattConnectionData that can not be null here
        try {
            // Order matters: takeWhile ends the flow before onCompletion runs, so the completion
            // handler sees every stop, and catch sits after onEach so handler errors reach the
            // error handler instead of escaping collect.
            data.readCharacteristic
                .getNotifications()
                .takeWhile(NotificationFilter(data))
                .onCompletion(NotificationCompletion(unitBleId, beaconUuid, gattCode))
                .onEach(NotificationHandler(bluetoothAddress, ticketData, data))
                .catch(NotificationErrorHandler(antenna, unitBleId, beaconUuid, gattCode))
                .collect()
        } catch (exc: Throwable) {
            Timber.w(exc, "Enabling notifications failed: $beaconUuid")
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun CoroutineScope.connectAndDiscover(
        beaconIdentifier: String,
        beaconUuid: String,
        gattCode: String,
        bluetoothAddress: String,
        antenna: GateAntennaId?,
    ): GattConnectionData {

        Timber.w("connect to $beaconUuid/${gattCode.toCode()}/${bluetoothAddress}")
        val gatt = ClientBleGatt.connect(
            context = context,
            deviceAddress = bluetoothAddress,
            scope = scope,
            options = BleGattConnectOptions(
                phy = BleGattPhy.PHY_LE_2M,
                timeout = 10,
            ),
        )
        // The gatt is recorded before MTU and discovery, so a timeout or failure later still
        // leaves it reachable for disconnecting.
        connectedGatts[bluetoothAddress] = gatt
        emitFailure(antenna, GattConnectionState2.Idle)
        // The returned MTU can differ from 48; only the negotiated value is logged and none of the
        // code shown depends on it.
        val mtu = gatt.requestMtu(48)
        Timber.w(
            "Requested and got MTU: $mtu: $bluetoothAddress/$beaconUuid/${gattCode.toCode()}",
        )
        gatt.requestConnectionPriority(BleGattConnectionPriority.BALANCED)
        emitFailure(antenna, GattConnectionState2.Bonding)
        val services = gatt.discoverServices()
        Timber.w(
            "Services discovered for $bluetoothAddress/$beaconUuid/${gattCode.toCode()}"
        )
        emitFailure(antenna, GattConnectionState2.Disconnecting)
        // Standard Generic Access service and its Device Name characteristic; they are optional,
        // so their absence is tolerated.
        val genericService = services.findService(UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"))
        val genericName = genericService?.findCharacteristic(
            UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb")
        )
        // The name read runs in its own child coroutine so it does not hold up returning the
        // connection data; any read failure is only logged.
        launch {
            if (genericName != null) {
                runCatching {
                    val result = genericName.read()
                    val deviceName = result.getString()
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
        // Without the gate service's write and read characteristics the connection is unusable, so
        // this throws IllegalStateException, which ends up in the generic Throwable branch of the
        // caller.
        checkNotNull(write) { "Must not be null at this point" }
        checkNotNull(read) { "Must not be null at this point" }
        Timber.w(
            "Retrieved challenge characteristic: $bluetoothAddress/$beaconUuid/${gattCode.toCode()} / ${write.uuid} / ${read.uuid}"
        )
        return GattConnectionData(gatt, write, read)
    }
}
