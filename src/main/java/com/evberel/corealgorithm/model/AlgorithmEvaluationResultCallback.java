/*
 * Receives an algorithm's verdict together with its distance and a details text.
 */
package com.evberel.corealgorithm.model;

public interface AlgorithmEvaluationResultCallback {
    void onEvaluationFinished(EvaluationResult result, double distance, String details);
}
