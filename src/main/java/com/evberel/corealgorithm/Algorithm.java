package com.evberel.corealgorithm;

import com.evberel.corealgorithm.model.AlgorithmEvaluationResultCallback;
import com.evberel.corealgorithm.model.BeaconValue;

/**
 * A gate-passage decision fed with beacon readings per antenna port.
 */
public interface Algorithm {
    void calculate();

    /**
     * port is the beacon's antenna port; readings are kept per port and dropped by
     * clearRssiQueues.
     */
    void insertBeacons(BeaconValue beaconValue, int port);

    void clearRssiQueues();

    double getDistance();

    String getLastTrueResults();

    boolean getResult();

    void setAlgorithmCallback(AlgorithmEvaluationResultCallback callback);
}
