package gatt

/**
 * A connection waiting to be made: the antenna to connect to, the ticket to send it and the
 * antenna's Bluetooth address. GattConnectionService hands it to MibeFenListener.publish.
 */
data class PendingState(
    val antenna: GateAntennaId,
    val ticket: SendTicketData,
    val bluetoothAddress: String,
)
