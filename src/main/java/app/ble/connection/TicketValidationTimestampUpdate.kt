/*
 * Sets ticketValidationResponseTimestamp on a ConnectionDto to the current epoch milliseconds and
 * returns that same mutated instance.
 */
package app.ble.connection

import com.evberel.mibefen_plugin.`object`.dto.logging.ConnectionDto

object TicketValidationTimestampUpdate: (ConnectionDto) -> ConnectionDto {

    override fun invoke(connectionDto: ConnectionDto): ConnectionDto =
        connectionDto.also {
            it.ticketValidationResponseTimestamp = System.currentTimeMillis()
        }
}
