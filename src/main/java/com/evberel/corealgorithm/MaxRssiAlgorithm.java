/*
 * Buffers recent beacon readings from six antenna ports and decides whether at least three ports
 * currently report a strong signal. insertBeacons keeps up to five readings per port, each in its
 * own synchronized list. calculate takes the newest reading of each port and drops any older than
 * three seconds. It then stores whether the three strongest remaining RSSI values all exceed -52.
 * Each evaluation is also passed to the optional callback together with the filtered values.
 */
package com.evberel.corealgorithm;

import com.evberel.corealgorithm.model.AlgorithmEvaluationResultCallback;
import com.evberel.corealgorithm.model.BeaconValue;
import com.evberel.corealgorithm.model.EvaluationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MaxRssiAlgorithm implements Algorithm {


    /**
     * A reading counts only if its timestamp is strictly newer than now minus this window; at
     * now=10000, a reading stamped 7000 is dropped and 7001 is kept.
     */
    private static final long RELEVANT_BEACON_TIME_FRAME_MILLIS = 3000;
    private final List<BeaconValue> rssiAntenna6 = Collections.synchronizedList(new ArrayList<>());
    private final List<BeaconValue> rssiAntenna1 = Collections.synchronizedList(new ArrayList<>());
    private final List<BeaconValue> rssiAntenna3 = Collections.synchronizedList(new ArrayList<>());
    private final List<BeaconValue> rssiAntenna5 = Collections.synchronizedList(new ArrayList<>());
    private final List<BeaconValue> rssiAntenna4 = Collections.synchronizedList(new ArrayList<>());
    private final List<BeaconValue> rssiAntenna2 = Collections.synchronizedList(new ArrayList<>());
    /**
     * Outcome of the most recent calculate call, returned by getResult; false until calculate
     * first runs.
     */
    private boolean result = false;
    private AlgorithmEvaluationResultCallback callback = null;

    @Override
    public void calculate() {
        result = checkMaxRssi();
    }

    @Override
    public void insertBeacons(BeaconValue beaconValue, int port) {
        // Ports outside 1 to 6 reach the default branch and the reading is discarded.
        switch (port) {
            case 1:
                // Locking the list makes the size check, removal and add one step, so each list
                // holds at most five entries; with five stored, index 0 (the oldest) is removed
                // before the sixth is appended.
                synchronized (rssiAntenna1){
                    if (rssiAntenna1.size() > 4)
                        rssiAntenna1.remove(0);
                    rssiAntenna1.add(beaconValue);
                }
                break;
            case 2:
                synchronized (rssiAntenna2){
                    if (rssiAntenna2.size() > 4)
                        rssiAntenna2.remove(0);
                    rssiAntenna2.add(beaconValue);
                }
                break;
            case 3:
                synchronized (rssiAntenna3){
                    if (rssiAntenna3.size() > 4)
                        rssiAntenna3.remove(0);
                    rssiAntenna3.add(beaconValue);
                }
                break;
            case 4:
                synchronized (rssiAntenna4){
                    if (rssiAntenna4.size() > 4)
                        rssiAntenna4.remove(0);
                    rssiAntenna4.add(beaconValue);
                }
                break;
            case 5:
                synchronized (rssiAntenna5){
                    if (rssiAntenna5.size() > 4)
                        rssiAntenna5.remove(0);
                    rssiAntenna5.add(beaconValue);
                }
                break;
            case 6:
                synchronized (rssiAntenna6){
                    if (rssiAntenna6.size() > 4)
                        rssiAntenna6.remove(0);
                    rssiAntenna6.add(beaconValue);
                }
                break;
            default:
                break;
        }
    }

    private BeaconValue getLastInListSafe1(){
        synchronized (rssiAntenna1){
            return getLastInList(rssiAntenna1);
        }
    }

    private BeaconValue getLastInListSafe2(){
        synchronized (rssiAntenna2){
            return getLastInList(rssiAntenna2);
        }
    }

    private BeaconValue getLastInListSafe3(){
        synchronized (rssiAntenna3){
            return getLastInList(rssiAntenna3);
        }
    }

    private BeaconValue getLastInListSafe4(){
        synchronized (rssiAntenna4){
            return getLastInList(rssiAntenna4);
        }
    }

    private BeaconValue getLastInListSafe5(){
        synchronized (rssiAntenna5){
            return getLastInList(rssiAntenna5);
        }
    }

    private BeaconValue getLastInListSafe6(){
        synchronized (rssiAntenna6){
            return getLastInList(rssiAntenna6);
        }
    }

    /**
     * Returns the most recently added entry, or null for an empty list; callers hold the list's
     * lock so size and get see the same contents.
     */
    private BeaconValue getLastInList(List<BeaconValue> rssiAntennaX){
        if (rssiAntennaX != null && rssiAntennaX.size() > 0) {
            BeaconValue lastBeacon = rssiAntennaX.get(rssiAntennaX.size() - 1);
            return lastBeacon;
        } else {
            return null;
        }
    }

    private boolean checkMaxRssi() {
        // Entries follow port order 1 to 6; a port with no readings contributes null.
        BeaconValue[] lastRssiValues = new BeaconValue[] {
                getLastInListSafe1(),
                getLastInListSafe2(),
                getLastInListSafe3(),
                getLastInListSafe4(),
                getLastInListSafe5(),
                getLastInListSafe6()
        };

        // Only the newest reading per port is considered, so there are at most six values, sorted
        // strongest first, e.g. [-45, -50, -51, -70].
        List<Integer> list = Stream.of(lastRssiValues)
                .filter(Objects::nonNull)
                .filter(beaconValue -> beaconValue.getUtcMillisTimestamp() > System.currentTimeMillis() - RELEVANT_BEACON_TIME_FRAME_MILLIS)
                .map(BeaconValue::getRssi)
                .sorted(Collections.reverseOrder())
                .collect(Collectors.toList());
        boolean result = false;
        // Fewer than three fresh ports always yields false. For [-45, -50, -51, -70] the top three
        // are all above -52, giving true; [-45, -50, -52] gives false because -52 is not greater
        // than -52.
        if (list.size() >= 3) {
            result = list.stream()
                    .limit(3)
                    .allMatch(rssi -> rssi > -52);
        }

        if (callback != null) {
            // The callback runs before calculate assigns the field, so getResult called from
            // inside it still returns the previous outcome.
            callback.onEvaluationFinished(result ? EvaluationResult.TRUE : EvaluationResult.FALSE, 0.0, "lastRssiValues: " + list);
        }
        return result;
    }

    @Override
    public void clearRssiQueues() {
        // Each clear holds only its own list's lock and the six run one after another, so a
        // concurrent insert can land in a list that was already cleared.
        rssiAntenna1.clear();
        rssiAntenna2.clear();
        rssiAntenna3.clear();
        rssiAntenna4.clear();
        rssiAntenna5.clear();
        rssiAntenna6.clear();
    }

    public static String getVersion(){
        return "max rssi 1";
    }

    @Override
    public double getDistance() {
        return -1;
    }

    @Override
    public String getLastTrueResults() {
        return "";
    }

    @Override
    public boolean getResult() {
        return result;
    }

    @Override
    public void setAlgorithmCallback(AlgorithmEvaluationResultCallback callback) {
        this.callback = callback;
    }

}
