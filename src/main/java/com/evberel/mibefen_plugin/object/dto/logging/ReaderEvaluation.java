package com.evberel.mibefen_plugin.object.dto.logging;

/**
 * One reader's RSSI evaluation of a connection, with the time it was received.
 */
public class ReaderEvaluation {
    /**
     * No getters, so these fields are only reachable by reflection, for instance by a JSON
     * serializer.
     */
    private final int evaluationCode;
    private final ReaderEvaluationResult result;
    private final long timestamp;

    public ReaderEvaluation(int evaluationCode, ReaderEvaluationResult result, long timestamp) {
        this.evaluationCode = evaluationCode;
        this.result = result;
        this.timestamp = timestamp;
    }
}
