/*
 * Decodes one notification by its first byte. Command replies and status reports go to the
 * session, evaluation replies become events, and the challenge reply stores a salt and sends the
 * ticket payload. Anything else, an empty array included, is emitted as UnknownResponse. Most
 * fields are read with getOrNull, so a short message yields null values rather than an exception.
 */
package app.ble.connection

import ble.beacon.HexFormatter.toHex
import gatt.GattConnectionState2
import gatt.GattEvaluationResult
import gatt.GattEvent
import gatt.SendTicketData
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

class NotificationHandler(
    private val session: ClientSession,
    private val mac: String,
    private val ticket: SendTicketData,
    private val connectionData: ClientSession.GattConnectionData
) {
    suspend operator fun invoke(item: DataByteArray) {
        val notification = item.value
        session.logger.i("Received message ${notification.toHex()}")

        when (notification.getOrNull(0)) {
            // 'r'
            114.toByte() -> {
                // Byte 6 is the command and byte 7 the status, widened as a signed Byte, so a raw
                // 0xFF status arrives as -1.
                val command = notification.getOrNull(6)
                val status = notification.getOrNull(7)?.toInt()
                session.handleCommand(notification, command, ticket, status, connectionData)
            }

            // 'e'
            101.toByte() -> {
                val infoCode = notification.getOrNull(6)
                // Byte 7 is skipped, and byte 8 is read as the remaining time, also signed, so
                // 0x80 becomes -128.
                val remainingTime = notification.getOrNull(8)?.toInt()
                session.handleStatus(infoCode, ticket, remainingTime, connectionData)
            }

            // 'l'
            108.toByte() -> {
                session.logger.d("Received evaluation response ${notification.toHex()}")

                // Byte 6 selects the outcome. Codes 0x00 and 0x01 also dispatch the message onward
                // after the event, while 0x02 and unknown codes only emit an event.
                when (notification.getOrNull(6)) {
                    0x00.toByte() -> {
                        val remainingTime = notification.getOrNull(7)?.toInt()
                        session.emitEvent(ticket, GattEvaluationResult.ThresholdEvaluationPassed(remainingTime))
                        session.dispatchResponse(notification, ticket, connectionData)
                    }

                    0x01.toByte() -> {
                        val remainingTime = notification.getOrNull(7)?.toInt()
                        session.emitEvent(ticket, GattEvaluationResult.ThresholdEvaluationFailed(remainingTime))
                        session.dispatchResponse(notification, ticket, connectionData)
                    }

                    else -> {
                        val type = notification.getOrNull(6)
                        val event = when (type) {
                            0x02.toByte() -> {
                                val remainingTime = notification.getOrNull(7)?.toInt()
                                GattEvaluationResult.ThresholdEvaluationForceDisconnect(remainingTime)
                            }

                            else -> GattEvaluationResult.UnknownResponse(notification.toHex())
                        }
                        session.emitEvent(ticket, event)
                    }
                }
            }

            // 'k'
            107.toByte() -> {
                // Bytes 5 through 8 are read with plain indexing below, so a message shorter than
                // 9 bytes is reported as unknown instead of throwing.
                if (notification.size < 9) {
                    session.emitEvent(ticket, GattEvaluationResult.UnknownResponse(notification.toHex()))
                    return
                }
                session.logger.i("Start challenge response received: ${notification.toHex()}")
                // Removing this key, the same one StateWatcher awaits, stops the challenge timeout
                // from firing and closing the connection.
                session.timeoutManager.remove(
                    "WAIT_FOR_CHALLENGE_TIMEOUT_ID/${ticket.companyId}/${ticket.deviceId}/${ticket.gattBeaconId}"
                )

                val lifecycleUpdate = GattEvent.LifeCycleEvent(
                    ticket.companyId,
                    ticket.deviceId,
                    ticket.gattBeaconId,
                    GattConnectionState2.Bonded
                )

                session.eventListener?.invoke(lifecycleUpdate)

                // The four salt bytes are cached per MAC address, then used to send the ticket
                // payload over the write characteristic.
                val salt = byteArrayOf(notification[5], notification[6], notification[7], notification[8])
                session.saltByMac[mac] = salt
                session.sendTicketPayload(ticket, salt, connectionData.writeCharacteristic)
            }

            else -> {
                session.emitEvent(ticket, GattEvaluationResult.UnknownResponse(notification.toHex()))
            }
        }
    }
}
