/*
 * Sets connectedTimestamp on a ConnectionDto to the current epoch milliseconds and returns that
 * same instance.
 */
package app.ble.connection

import com.evberel.mibefen_plugin.`object`.dto.logging.ConnectionDto

object ConnectedTimestampUpdate: (ConnectionDto) -> ConnectionDto {

    override fun invoke(connectionDto: ConnectionDto): ConnectionDto =
        connectionDto.also {
            it.connectedTimestamp = System.currentTimeMillis()
        }
}
