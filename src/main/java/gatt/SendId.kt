package gatt

/**
 * Identifies one ticket send to a gate antenna.
 */
data class SendId(val value: String)
