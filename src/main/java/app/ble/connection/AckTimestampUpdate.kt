/*
 * Sets ackTimestamp on a ConnectionDto to the current epoch milliseconds and returns that same
 * instance, matching updateDto's update-function shape.
 */
package app.ble.connection

import com.evberel.mibefen_plugin.`object`.dto.logging.ConnectionDto

object AckTimestampUpdate: (ConnectionDto) -> ConnectionDto {

    override fun invoke(connectionDto: ConnectionDto): ConnectionDto =
        connectionDto.also {
            it.ackTimestamp = System.currentTimeMillis()
        }
}
