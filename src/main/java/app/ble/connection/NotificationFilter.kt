/*
 * Keeps a notification only while the GATT client still reports connected, and ignores the bytes
 * themselves.
 */
package app.ble.connection

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

class NotificationFilter(
    private val connectionData: ClientSession.GattConnectionData
) {
    suspend operator fun invoke(bytes: DataByteArray): Boolean = connectionData.connectedGatt.isConnected
}
