/*
 * Returns a new set holding a gate's existing errors plus one fixed error, or just that error when
 * the set is null.
 */
package app.ble.connection

import com.evberel.mibefen_plugin.enums.MibeFenError
import gatt.GateId

class ErrorSetAccumulator(private val error: MibeFenError) : (GateId, Set<MibeFenError>?) -> Set<MibeFenError> {
    override fun invoke(gateId: GateId, existing: Set<MibeFenError>?): Set<MibeFenError> {
        return if (existing == null) setOf(error) else existing + error
    }
}
