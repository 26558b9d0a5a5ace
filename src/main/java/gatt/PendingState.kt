package gatt

/**
 * State handed to MibeFenListener.publish (issue 13 brings in only the type; the gate state
 * machine of issue 14 gives it its contents).
 */
class PendingState
