/*
 * Identifies an antenna by company, device and GATT beacon identifier strings.
 */
package gatt

data class GateAntennaId(
    val companyId: String,
    val deviceId: String,
    val gattBeaconId: String,
)
