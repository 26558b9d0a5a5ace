/*
 * Immutable value with everything sent to one antenna: ids, send id, ticket barcode, evaluation
 * and disconnect thresholds, flags and trigger time.
 */
package gatt

import java.time.LocalDate
import java.time.LocalTime

data class SendTicketData(
    val companyId: String,
    val deviceId: String,
    val gattBeaconId: String,
    val sendId: SendId,
    val ticketId: String,
    val evaluationThreshold: Int,
    val disconnectThreshold: Int,
    val flags: Byte = 0,
    val triggerDate: LocalDate,
    val triggerTimestamp: LocalTime,
)
