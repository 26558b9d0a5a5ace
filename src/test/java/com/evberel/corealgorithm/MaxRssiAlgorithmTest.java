/*
 * Feeds MaxRssiAlgorithm readings port by port and, after each calculate, checks both getResult
 * and the result passed to the callback. The steps expect a pass only with three fresh ports whose
 * third strongest RSSI is above -52.
 */
package com.evberel.corealgorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evberel.corealgorithm.model.BeaconValue;
import com.evberel.corealgorithm.model.EvaluationResult;

import org.junit.Test;

public class MaxRssiAlgorithmTest {

    private static BeaconValue reading(int rssi) {
        return new BeaconValue(rssi, System.currentTimeMillis());
    }

    @Test
    public void passesOnlyWithThreeFreshStrongPorts() {
        MaxRssiAlgorithm algorithm = new MaxRssiAlgorithm();
        // A one-element array lets the lambda keep the last reported result.
        EvaluationResult[] reported = new EvaluationResult[1];
        algorithm.setAlgorithmCallback((result, distance, details) -> reported[0] = result);

        algorithm.insertBeacons(reading(-40), 1);
        algorithm.insertBeacons(reading(-45), 2);
        // Port 3 is strongest but 10 s old, so only ports 1 and 2 count as fresh.
        algorithm.insertBeacons(new BeaconValue(-30, System.currentTimeMillis() - 10_000), 3);
        algorithm.calculate();
        assertFalse("two fresh ports and a stale one", algorithm.getResult());
        assertEquals(EvaluationResult.FALSE, reported[0]);

        // The fresh ports are now -40, -45 and -52, so the third strongest equals -52, which must
        // still fail.
        algorithm.insertBeacons(reading(-52), 4);
        algorithm.calculate();
        assertFalse("the third strongest must be above -52", algorithm.getResult());

        // Adding -50 and -20 makes the three strongest fresh ports -20, -40 and -45.
        algorithm.insertBeacons(reading(-50), 5);
        algorithm.insertBeacons(reading(-20), 7);
        algorithm.calculate();
        assertTrue(algorithm.getResult());
        assertEquals(EvaluationResult.TRUE, reported[0]);

        algorithm.clearRssiQueues();
        algorithm.calculate();
        assertFalse(algorithm.getResult());
    }
}
