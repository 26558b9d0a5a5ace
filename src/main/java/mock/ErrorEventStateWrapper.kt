package mock

import com.evberel.mibefen_plugin.enums.MibeFenError
import com.evberel.mibefen_plugin.enums.MibeFenEvent
import com.evberel.mibefen_plugin.enums.MibeFenState

/**
 * One step of a custom mock replay: an error, an event or a state.
 */
class ErrorEventStateWrapper private constructor(
    val error: MibeFenError?,
    val event: MibeFenEvent?,
    val state: MibeFenState?,
) {
    /**
     * Only these constructors are public, so exactly one of error, event and state is set. delayOf
     * relies on that.
     */
    constructor(error: MibeFenError) : this(error, null, null)
    constructor(event: MibeFenEvent) : this(null, event, null)
    constructor(state: MibeFenState) : this(null, null, state)
}
