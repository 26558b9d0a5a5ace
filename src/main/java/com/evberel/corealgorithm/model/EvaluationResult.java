/*
 * The two verdicts an algorithm evaluation can hand to its callback.
 */
package com.evberel.corealgorithm.model;

public enum EvaluationResult {
    TRUE, FALSE
}
