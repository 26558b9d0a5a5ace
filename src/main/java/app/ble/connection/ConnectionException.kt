/*
 * An Exception subclass that carries only a message string.
 */
package app.ble.connection

class ConnectionException(message: String): Exception(message)
