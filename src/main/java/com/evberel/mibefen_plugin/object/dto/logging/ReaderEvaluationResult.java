/*
 * Outcome stored in a ReaderEvaluation: passed, failed or a forced disconnect.
 */
package com.evberel.mibefen_plugin.object.dto.logging;

public enum ReaderEvaluationResult {
    RSSI_EVALUATION_PASSED,
    RSSI_EVALUATION_FAILED,
    RSSI_EVALUATION_FORCED_DISCONNECT
}
