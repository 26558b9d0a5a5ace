/*
 * Wraps evaluation responses and lifecycle state changes, each tagged with company, device and
 * GATT identifiers. It also covers lifecycle errors, whose fields all default to null, and a
 * parameterless reset.
 */
package gatt

sealed class GattEvent {
    data class GattResponse(val companyId: String, val deviceId: String, val gattId: String, val response: GattEvaluationResult) : GattEvent()
    data class LifeCycleEvent(val companyId: String, val deviceId: String, val gattId: String, val gattConnectionLifeCycleEvent: GattConnectionState2) : GattEvent()
    data class LifeCycleError(val companyId: String? = null, val deviceId: String? = null, val gattId: String? = null, val gattConnectionLifeCycleError: GattConnectionState2? = null) : GattEvent()
    object Reset : GattEvent()
}
