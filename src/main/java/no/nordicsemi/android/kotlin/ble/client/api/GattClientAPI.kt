/*
 * Declares the GATT client operations as request calls that return only Boolean or Unit, so the
 * event SharedFlow is the only member that can carry results such as read values back to callers.
 */
package no.nordicsemi.android.kotlin.ble.client.api

import kotlinx.coroutines.flow.SharedFlow
import no.nordicsemi.android.kotlin.ble.core.ServerDevice
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectionPriority
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPhy
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType
import no.nordicsemi.android.kotlin.ble.core.data.PhyOption
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.wrapper.IBluetoothGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.wrapper.IBluetoothGattDescriptor

interface GattClientAPI {

    val event: SharedFlow<ClientGattEvent>

    val autoConnect: Boolean

    val device: ServerDevice

    val closeOnDisconnect: Boolean

    fun reconnect(): Boolean

    /**
     * Takes an event in, the inbound counterpart of the event flow.
     */
    fun onEvent(event: ClientGattEvent)

    fun readPhy()

    fun disconnect()

    fun setPreferredPhy(txPhy: BleGattPhy, rxPhy: BleGattPhy, phyOption: PhyOption)

    fun requestConnectionPriority(priority: BleGattConnectionPriority): Boolean

    fun readRemoteRssi(): Boolean

    fun discoverServices(): Boolean

    fun clearServicesCache()

    fun close()

    /**
     * Reliable write follows the Android GATT sequence: begin, then characteristic writes, then
     * execute to commit them or abort to discard them.
     */
    fun beginReliableWrite(): Boolean

    fun executeReliableWrite(): Boolean

    fun abortReliableWrite()

    fun readCharacteristic(characteristic: IBluetoothGattCharacteristic): Boolean

    fun writeCharacteristic(characteristic: IBluetoothGattCharacteristic, value: DataByteArray, writeType: BleWriteType): Boolean

    /**
     * Requests the given MTU, and the negotiated size is not returned by this call.
     */
    fun requestMtu(mtu: Int): Boolean

    fun enableCharacteristicNotification(characteristic: IBluetoothGattCharacteristic): Boolean

    fun disableCharacteristicNotification(characteristic: IBluetoothGattCharacteristic): Boolean

    fun readDescriptor(descriptor: IBluetoothGattDescriptor): Boolean

    fun writeDescriptor(descriptor: IBluetoothGattDescriptor, value: DataByteArray): Boolean
}
