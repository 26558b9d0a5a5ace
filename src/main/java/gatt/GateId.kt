/*
 * Identifies a gate by a company identifier and a device identifier.
 */
package gatt

data class GateId(
    val companyId: String,
    val deviceId: String,
)
