package app.ble.connection;

import com.evberel.corealgorithm.MaxRssiAlgorithm;

/**
 * The gate localisation algorithms; each call to getAlgorithm gives a fresh algorithm instance.
 */
public enum AlgorithmType {
    MAX_RSSI;

    /**
     * Every call returns a new instance, so a caller must keep it to keep its readings and state.
     */
    public MaxRssiAlgorithm getAlgorithm() {
        return new MaxRssiAlgorithm();
    }
}
