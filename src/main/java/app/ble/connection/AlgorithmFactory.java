/*
 * Builds the RSSI algorithm selected by the type mapped to key 1, and supports only the
 * REFACTOR_AND_LOG type.
 */
package app.ble.connection;

import com.evberel.corealgorithm.MaxRssiAlgorithm;

import kotlin.NoWhenBranchMatchedException;

public final class AlgorithmFactory {

    public MaxRssiAlgorithm createAlgorithm() {
        switch (Constants.AlgorithmTypeMap.INSTANCE.getTypeByKey(1)) {
            case REFACTOR_AND_LOG: return new MaxRssiAlgorithm();
            // Any other mapped type throws Kotlin's NoWhenBranchMatchedException.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /* Instance */
    public static final AlgorithmFactory instance = new AlgorithmFactory();
}
