/*
 * Lists connection lifecycle states as singleton objects, except Disconnected, which is a data
 * class carrying an optional reason string.
 */
package gatt

sealed class GattConnectionState2 {
    object Idle : GattConnectionState2()
    object Connecting : GattConnectionState2()
    /**
     * The reason is nullable, so consumers must handle a missing value.
     */
    data class Disconnected(val reason: String?) : GattConnectionState2()
    object Connected : GattConnectionState2()
    object Disconnecting : GattConnectionState2()
    object Bonding : GattConnectionState2()
    object Bonded : GattConnectionState2()
    object Ready : GattConnectionState2()
    object Failed : GattConnectionState2()
}
