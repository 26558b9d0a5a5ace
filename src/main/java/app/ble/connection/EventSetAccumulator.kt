/*
 * Returns a new set holding a gate's existing events plus one fixed event, or just that event when
 * the set is null.
 */
package app.ble.connection

import com.evberel.mibefen_plugin.enums.MibeFenEvent
import gatt.GateId

class EventSetAccumulator(private val event: MibeFenEvent) : (GateId, Set<MibeFenEvent>?) -> Set<MibeFenEvent> {
    override fun invoke(gateId: GateId, existing: Set<MibeFenEvent>?): Set<MibeFenEvent> {
        return if (existing == null) setOf(event) else existing + event
    }
}
