/*
 * Models the outcome of evaluating a GATT exchange as a sealed hierarchy, so a when over it can be
 * exhaustive. Most outcomes are stateless singletons. The three threshold variants carry a
 * nullable threshold, TicketPassed carries a GATT identifier, and UnknownResponse carries a
 * nullable hex string of the unrecognized response.
 */
package gatt

sealed class GattEvaluationResult {
    // === default
    object NotEvaluated : GattEvaluationResult()
    object Evaluating : GattEvaluationResult()

    // === CMD
    object Started : GattEvaluationResult()
    object Stopped : GattEvaluationResult()

    object Timeout : GattEvaluationResult()
    object Cancelled : GattEvaluationResult()

    // === packet
    object Empty : GattEvaluationResult()

    // === threshold
    data class ThresholdEvaluationFailed(val threshold: Int?): GattEvaluationResult()
    /**
     * Carries the same nullable threshold payload as the other two threshold results.
     */
    data class ThresholdEvaluationForceDisconnect(val threshold: Int?): GattEvaluationResult()
    data class ThresholdEvaluationPassed(val threshold: Int?): GattEvaluationResult()

    object Rejected : GattEvaluationResult()

    object Accepted : GattEvaluationResult()

    object Retry : GattEvaluationResult()

    object Expired : GattEvaluationResult()

    object Invalid : GattEvaluationResult()

    object Unauthorized : GattEvaluationResult()

    object Completed : GattEvaluationResult()

    object Unavailable : GattEvaluationResult()

    object InsufficientBalance : GattEvaluationResult()

    object Granted : GattEvaluationResult()

    object Denied : GattEvaluationResult()

    /**
     * Unlike the singleton outcomes, this keeps the identifier of the GATT it refers to.
     */
    data class TicketPassed(val gattId: String) : GattEvaluationResult()

    object Skipped : GattEvaluationResult()

    // Response that could not be recognized, kept as a hex string.
    data class UnknownResponse(val hexStringResponse: String?) : GattEvaluationResult()
}
